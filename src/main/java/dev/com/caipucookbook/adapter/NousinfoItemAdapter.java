/*
 * Supplies list rows that each show the title of one Nous from the list given to the constructor.
 * getView inflates nousinfo_item only when there is no view to reuse, caches its title TextView in
 * a ViewHolder set as the view's tag, and onBindHolder writes the title into it. Item ids are the
 * positions themselves.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Nous;

import java.util.ArrayList;
import java.util.List;

/**
 * Article list of one hour: a row per Nous, showing its title.
 */
public class NousinfoItemAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private Context context;
	private List<Nous> objects = new ArrayList<>();

	public NousinfoItemAdapter(Context context, List<Nous> list) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		// The list is held by reference, so changes the caller makes to it show up once the
		// adapter is notified. It must not be null.
		this.objects = list;
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public Nous getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.nousinfo_item, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(viewHolder);
		}
		onBindHolder(getItem(position), (ViewHolder) convertView.getTag());
		return convertView;
	}

	private void onBindHolder(Nous object, ViewHolder holder) {
		// For a null Nous a recycled row keeps the title it showed before.
		if (object != null) {
			holder.tvTitle.setText(object.getTitle());
		}
	}

	protected class ViewHolder {
		//标题
		private TextView tvTitle;
	}

}
