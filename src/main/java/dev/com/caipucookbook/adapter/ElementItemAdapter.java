/*
 * Feeds a list widget with one row per Element in the list given to the constructor, showing the
 * element's name and its content side by side. getView inflates element_item only when no recycled
 * view is passed in, keeps the two TextViews in a ViewHolder stored as the view's tag, and
 * onBindHolder writes the element's texts into them. Row ids are just the row positions.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Calorie table rows: an Element's name, with its content beside it.
 */
public class ElementItemAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private Context context;
	private List<Element> objects = new ArrayList<>();

	public ElementItemAdapter(Context context, List<Element> list) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		// The caller's list is kept by reference and replaces the empty starting list, so a null
		// list here makes getCount throw.
		this.objects = list;
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public Element getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.element_item, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		}
		// A reused convertView already carries the ViewHolder tag from the inflate branch, so the
		// same cast serves new and recycled rows.
		onBindHolder(getItem(position), (ViewHolder) convertView.getTag());
		return convertView;
	}

	private void onBindHolder(Element object, ViewHolder holder) {
		// For a null element the row keeps the texts it showed before.
		if (object != null) {
			holder.tvName.setText(object.getName());
			holder.tvContent.setText(object.getContent());
		}
	}

	protected class ViewHolder {
		//名称
		private TextView tvName;
		//含量
		private TextView tvContent;
	}

}
