/*
 * Shows one group of hot search words at a time, loaded by a HotSoLoader that it observes. Each
 * load result replaces the queue of groups and shows the first one. nextPage then takes the next
 * group from the queue; once the queue is empty, it shows the loading view and starts a new load.
 * Both load outcomes hide the loading view again.
 */
package dev.com.caipucookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.bean.HotSo;
import dev.com.caipucookbook.model.AsyncObserver;
import dev.com.caipucookbook.model.impl.HotSoLoader;

import java.util.ArrayList;
import java.util.List;

public class HotsoItemAdapter extends BaseAdapter implements AsyncObserver {
	
	private LayoutInflater layoutInflater;
	private Context context;
	private List<String> objects = new ArrayList<>();
	/**
	 * Groups not yet shown. Each group is removed from this list when it is displayed.
	 */
	private List<HotSo> hots = new ArrayList<>();
	private HotSoLoader loader;
	/**
	 * Never changed in this class, so the group at the front of the queue is always taken next.
	 */
	private int index = 0;
	private View loadingView;
	
	public HotsoItemAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		loader = new HotSoLoader();
		loader.addObserver(this);
	}
	
	public void setLoadingView(View loadingView) {
		this.loadingView = loadingView;
	}
	
	public void nextPage(){
		// The current words stay on screen while the reload runs, and onChanged swaps them out.
		if(hots.isEmpty()){
			if(loadingView!=null){
				loadingView.setVisibility(View.VISIBLE);
			}
			start();
		}else{
			objects = hots.remove(index).getHots();
			notifyDataSetChanged();
		}
		
	}
	
	public void start(){
		loader.start();
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public String getItem(int position) {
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
					R.layout.hotso_item, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		}
		onBindHolder(getItem(position), (ViewHolder) convertView.getTag());
		return convertView;
	}
	
	private void onBindHolder(String object,ViewHolder holder){
		String s = object;
		// Entries containing the replacement character are shown as a fixed fallback
		if(object.contains("\ufffd")){
			s = "鸡蛋";
		}
		holder.tvContent.setText(s);
	}

	protected class ViewHolder {
		
		private TextView tvContent;
		
	}

	@Override
	public void onChanged() {
		if(loadingView!=null){
			loadingView.setVisibility(View.GONE);
		}
		hots.clear();
		// hots was cleared first, so groups left over from an earlier load are dropped instead of
		// mixed in.
		hots.addAll(loader.getItems());
		if(hots!=null&&!hots.isEmpty()){
			objects = hots.remove(index).getHots();
		}
		notifyDataSetChanged();
	}

	@Override
	public void onError(Throwable ex) {
		if(loadingView!=null){
			loadingView.setVisibility(View.GONE);
		}
	}

	
}
