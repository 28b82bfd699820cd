/*
 * Lists the name and content of each MakeInfo entry in two text views per row. Rows are recycled
 * through a ViewHolder kept in the view tag and bound in onBindHolder.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.MakeInfo;

import java.util.ArrayList;
import java.util.List;

public class MakeinfoItemAdapter extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	private Context context;
	/**
	 * Replaced by the constructor's list. getCount calls size on it, so that list must not be
	 * null.
	 */
	private List<MakeInfo> objects = new ArrayList<>();
	
	public MakeinfoItemAdapter(Context context,List<MakeInfo> list) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.objects = list;
	}
	
	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public MakeInfo getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.makeinfo_item, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.tvUse = (TextView) convertView.findViewById(R.id.tv_use);
			convertView.setTag(viewHolder);
		}
		onBindHolder(getItem(position), (ViewHolder) convertView.getTag());
		return convertView;
	}
	
	private void onBindHolder(MakeInfo object,ViewHolder holder){
		if(object!=null){
			// The name goes to tv_content and the content to tv_use. A null entry leaves a
			// recycled row showing its previous values.
			holder.tvContent.setText(object.getName());
			holder.tvUse.setText(object.getContent());
		}
	}

	protected class ViewHolder {
		
		private TextView tvContent;
		private TextView tvUse;
	}

}
