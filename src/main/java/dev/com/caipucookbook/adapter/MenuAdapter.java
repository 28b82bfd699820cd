package dev.com.caipucookbook.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.MenuItem;
import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.MenuActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Category menu for MenuActivity. from == FROM_SHIPU uses the general menu; any other value uses
 * the health menu.
 */
public class MenuAdapter extends BaseAdapter {
	
	MenuActivity context;
	List<MenuItem> items = new ArrayList<>();
	
	public MenuAdapter(MenuActivity context) {
		this.context = context;
		String selected = context.category;
		List<String> menus;
		if(context.from==MenuActivity.FROM_SHIPU){
			menus = CategoryDatas.getMenus();
		}else{
			menus = CategoryDatas.getHealthMenus();
		}
		
		int count = menus.size();
		for(int i=0;i<count;i++){
			MenuItem item = new MenuItem();
			String content = menus.get(i);
			item.setContent(content);
			// Without a selection the first entry is checked; otherwise the entry equal to category
			// is checked. Each check also calls context.replace with that index.
			if(TextUtils.isEmpty(selected)){
				if(i==0){
					item.setCheck(true);
					context.replace(0, null);
				}
			}else{
				// If category matches no entry, nothing is checked and replace is never called.
				if(content.equals(selected)){
					item.setCheck(true);
					context.replace(i, null);
				}
			}
			items.add(item);
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItem item = items.get(position);
		// A new row is inflated on every call; convertView is not used.
		MenuHolder menuHolder = new MenuHolder(View.inflate(context,R.layout.menu_item, null));
		menuHolder.bindData(item);
		return menuHolder.getView();
	}
	
	public class MenuHolder{
		
		View view;
		TextView tv_content;
		View check;
		

		public MenuHolder(View view){
			this.view = view;
			this.tv_content = (TextView) view.findViewById(R.id.tv_content);
			this.check = view.findViewById(R.id.check);
		}
		
		public View getView(){
			return view;
		}
		
		public void bindData(MenuItem item){
			tv_content.setText(item.getContent());
			if(item.isCheck()){
				check.setVisibility(View.VISIBLE);
				view.setBackgroundColor(Color.WHITE);
				// A checked row gets a white background, red text and a visible mark. An unchecked
				// row keeps the mark's space through INVISIBLE.
				tv_content.setTextColor( Color.parseColor("#E3170D"));
			}else{
				check.setVisibility(View.INVISIBLE);
				view.setBackgroundColor(Color.parseColor("#EFEFEF"));
				tv_content.setTextColor(Color.BLACK);
			}
		}
	}

}
