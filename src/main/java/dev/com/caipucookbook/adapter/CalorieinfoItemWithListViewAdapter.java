/*
 * Shows the calorie classes of one CalorieInfo, one row per class. Each row has a colored label,
 * an indented description and a nested ListView of that class's foods. getView builds and caches a
 * ViewHolder on first use, then onBindHolder passes the item to the holder. The holder sets the
 * header first and then replaces the nested list's adapter.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.CalorieClassify;
import dev.com.caipucookbook.bean.CalorieClassifyInfo;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.ui.widget.CategoryHeader;

import java.util.ArrayList;
import java.util.List;

public class CalorieinfoItemWithListViewAdapter extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	private Context context;
	/**
	 * Replaced in the constructor by the CalorieInfo's list. getCount calls size on that list, so
	 * it must not be null.
	 */
	private List<CalorieClassifyInfo> objects = new ArrayList<>();
	
	public CalorieinfoItemWithListViewAdapter(Context context,CalorieInfo calorieInfo) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		objects = calorieInfo.getCalorieClassifyInfos();
	}
	
	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public CalorieClassifyInfo getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is built only when there is none to recycle. Its views are looked up once
			// here and kept in the tag, so later binds skip findViewById.
			convertView = layoutInflater.inflate(
					R.layout.calorieinfo_item_with_listview, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.categoryHeader = (CategoryHeader) convertView.findViewById(R.id.category_header);
			viewHolder.tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
			viewHolder.itemContainer = (ListView) convertView.findViewById(R.id.item_container);
			convertView.setTag(viewHolder);
		}
		onBindHolder(getItem(position), (ViewHolder) convertView.getTag());
		return convertView;
	}
	
	private void onBindHolder(CalorieClassifyInfo object,ViewHolder holder){
		// A null item skips binding, so a recycled row keeps the content of its last bind.
		if(object!=null){
			holder.setHeader(object);
			holder.bindAdapter(object);
		}
	}

	protected class ViewHolder {
		
		private CategoryHeader categoryHeader;
		private TextView tvInfo;
		private ListView itemContainer;
		
		private SubItemWithGridviewAdapter adapter;
		
		public void setHeader(CalorieClassifyInfo object){
			// The leading spaces indent the description text.
			tvInfo.setText("          "+object.getInfo());
			TextView textView = categoryHeader.getHeader();
			textView.setTextColor(Color.WHITE);
			textView.setPadding(3, 8, 3, 8);
			// Type 1 gets a green label and type 2 a red one. Any other type leaves the label's
			// text and background as they were, which on a recycled row is what the last bound
			// class set.
			switch (object.getType()) {
			case 1:
				textView.setText("宜吃");
				textView.setBackgroundResource(R.drawable.round_green);
				break;
			case 2:
				textView.setText("忌吃");
				textView.setBackgroundResource(R.drawable.round_red);
				break;
			default:
				break;
			}
		}
		
		public void bindAdapter(CalorieClassifyInfo object){
			List<CalorieClassify> list = object.getCalorieClassifies();
			// A class with no foods hides its label and description instead of showing an empty
			// section.
			if(list!=null&&!list.isEmpty()){
				categoryHeader.setVisibility(View.VISIBLE);
				tvInfo.setVisibility(View.VISIBLE);
				// Each bind gets the sub-adapter of its own list, so a recycled row shows its
				// own foods.
				adapter = new SubItemWithGridviewAdapter(context, list);
				itemContainer.setAdapter(adapter);
			}else {
				categoryHeader.setVisibility(View.GONE);
				tvInfo.setVisibility(View.GONE);
			}
		}
	}

	
}
