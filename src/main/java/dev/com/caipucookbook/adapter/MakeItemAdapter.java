/*
 * Lists the numbered steps of a recipe, each with its text and an optional picture. The display
 * options and the first-display listener are built once in the constructor and shared by every
 * row. getView reuses rows through a ViewHolder kept in the view tag, and onBindHolder fills it.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.Make;
import dev.com.caipucookbook.helper.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class MakeItemAdapter extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener;
	private Context context;
	/**
	 * Replaced by the constructor's list. getCount calls size on it, so that list must not be
	 * null.
	 */
	private List<Make> objects = new ArrayList<>();
	
	public MakeItemAdapter(Context context,List<Make> list) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.objects = list;
		options = ImageLoaderHelper.getOptions(R.mipmap.i_loading);
		animateFirstListener = new ImageLoaderHelper.AnimateFirstDisplayListener();
	}
	
	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public Make getItem(int position) {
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
					R.layout.make_item, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
			viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(viewHolder);
		}
		onBindHolder(getItem(position), (ViewHolder) convertView.getTag());
		return convertView;
	}
	
	private void onBindHolder(Make object,ViewHolder holder){
		// A null step leaves the row as it was.
		if(object!=null){
			// Visibility is set in both branches because a recycled row may have hidden or shown
			// its picture for an earlier step.
			if(TextUtils.isEmpty(object.getImg())){
				holder.iv.setVisibility(View.GONE);
			}else {
				holder.iv.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(object.getImg(), holder.iv, options,animateFirstListener);
			}
			holder.tvNum.setText(object.getNum());
			holder.tvContent.setText(object.getInfo());
		}
	}

	protected class ViewHolder {
		
		private TextView tvNum;
		private TextView tvContent;
		private ImageView iv;
	}

}
