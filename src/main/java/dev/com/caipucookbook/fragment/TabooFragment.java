/*
 * Shows the pairing entries for one id as two lists inside a ScrollView. initViews reads the id
 * from the arguments bundle, attaches a retry row to the loading area and calls query. query tries
 * the local database first, then the cloud, and stores any cloud hit locally. Either path ends in
 * toList, which splits the entries by state, and refresh, which hides the loading area and fills
 * the top and bottom lists. A retry click repeats the whole lookup for the same id.
 */
package dev.com.caipucookbook.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.TabooItemAdapter;
import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.bean.Taboo;
import dev.com.caipucookbook.bean.TabooInfo;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.ui.App;
import dev.com.caipucookbook.ui.widget.CategoryHeader;
import dev.com.caipucookbook.ui.widget.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class TabooFragment extends Fragment {

	private FixedListView topListview;
	private FixedListView bottomListview;
	private ScrollView scrollView;
	private MoreLoadingHolder holder;
	private ViewGroup loadingLayout;
	
	private void initViews(View view) {
		topListview = (FixedListView) view.findViewById(R.id.top_listview);
		bottomListview = (FixedListView) view.findViewById(R.id.bottom_listview);
		scrollView = (ScrollView) view.findViewById(R.id.scrollView);
		// The id comes from the bundle set by newInstance; a fragment built any other way has no
		// arguments, getArguments() returns null and this line throws.
		final String id = getArguments().getString("EXTRA_ID");
		loadingLayout = (ViewGroup) view.findViewById(R.id.loading_layout);
		// The retry callback captures the same id, so every retry reruns the full
		// database-then-cloud lookup.
		holder = new MoreLoadingHolder(View.inflate(getActivity(), R.layout.list_more_loading_item, null)) {
			
			@Override
			public void retryClick() {
				query(id);
			}
		};
		// The retry row goes in before the first query so that a cloud miss only has to make
		// loadingLayout visible to offer it.
		loadingLayout.addView(holder.getView());
		query(id);
	}

	/**
	 * Callbacks reach this from worker threads, since avObject2TabooInfo runs on its own thread.
	 * All view work is therefore posted to the UI thread, unless the fragment has left its screen.
	 */
	private void refresh(final List<List<Taboo>> data) {
		// toList returns an empty outer list when the info or its taboo list is missing; returning
		// here leaves the loading area as it was.
		if (data == null || data.isEmpty() || getActivity() == null)
			return;
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				loadingLayout.setVisibility(View.GONE);
				holder.refreshView(true);
				// Index 0 holds the state-1 group and index 1 the state-2 group; toList adds both
				// whenever it returns a non-empty list.
				refreshTopList(data == null ? null : data.get(0));
				refreshBottomList(data == null ? null : data.get(1));
				// The jump to the top waits 100 ms so that it runs after the new list content has
				// been laid out.
				App.get().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						scrollView.fullScroll(ScrollView.FOCUS_UP);
					}
				}, 100);
			}
		});
	}
	
	// Local database first, falls back to the cloud and caches the result
	private void query(final String id) {
		DatabaseUtil.getInstance(App.get()).queryTabooInfo(id, new AvObjectConvertHelper.ConvertResult<TabooInfo>() {
			
			@Override
			public void onResult(TabooInfo t) {
				if (t != null) {
					List<List<Taboo>> data = toList(t);
					refresh(data);
				} else {
					CloudHelper.queryTabooInfo(id, new FindCallback<AVObject>() {

						@Override
						public void done(List<AVObject> list, AVException e) {
							// An empty or null cloud result, whatever e holds, shows the retry row
							// in place of the lists.
							if (list == null || list.isEmpty()) {
								loadingLayout.setVisibility(View.VISIBLE);
								holder.refreshView(false);
							} else {
								AVObject object = list.get(0);
								AvObjectConvertHelper.avObject2TabooInfo(object, new AvObjectConvertHelper.ConvertResult<TabooInfo>() {
									
									@Override
									public void onResult(TabooInfo t) {
										// The converted info is stored under the same id before
										// display, so the next query for this id is answered from
										// the local database.
										DatabaseUtil.getInstance(App.get()).insertTabooInfo(id, t);
										List<List<Taboo>> data = toList(t);
										refresh(data);
									}
								});
							}
						}
					});
				}
			}
		});
	}
	
	/**
	 * Example: entries with states 1, 2, 1, 3 give top [first, third] and bottom [second], and the
	 * state-3 entry is dropped. Missing info or taboos give an empty outer list, which refresh
	 * ignores.
	 */
	private List<List<Taboo>> toList(TabooInfo tabooInfo)
	{
		List<List<Taboo>> datas = new ArrayList<List<Taboo>>();
		if (tabooInfo == null)
			return datas;
		List<Taboo> taboos = tabooInfo.getTaboos();
		if (taboos == null|| taboos.isEmpty())
			return datas;
		List<Taboo> topDatas = new ArrayList<Taboo>();
		List<Taboo> bottomDatas = new ArrayList<Taboo>();
		for (Taboo taboo : taboos)
		{
			int state = taboo.getState();
			if (state == 1)
				topDatas.add(taboo);
			else if (state == 2)
				bottomDatas.add(taboo);
		}
		datas.add(0, topDatas);
		datas.add(1, bottomDatas);
		return datas;
	}
	
	private void refreshBottomList(List<Taboo> datas) {
		// An empty group leaves this list with no header and no adapter, so only the other group
		// is shown.
		if (datas == null || datas.isEmpty())
			return;
		CategoryHeader header = new CategoryHeader(getActivity(), 1.0f);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		header.setLayoutParams(layoutParams);
		TextView textView = header.getHeader();
		textView.setPadding(3, 8, 3, 8);
		textView.setText("宜搭");
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundResource(R.drawable.round_green);
		bottomListview.addHeaderView(header);// 给listview添加一个header属性
		bottomListview.setAdapter(new TabooItemAdapter(getActivity(), datas));
	}

	private void refreshTopList(List<Taboo> datas) {
		if (datas == null || datas.isEmpty())
			return;
		CategoryHeader header = new CategoryHeader(getActivity(), 1.0f);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		header.setLayoutParams(layoutParams);
		TextView textView = header.getHeader();
		textView.setPadding(3, 8, 3, 8);
		textView.setText("相克");
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundResource(R.drawable.round_red);
		topListview.addHeaderView(header);// 给listview添加一个header属性
		topListview.setAdapter(new TabooItemAdapter(getActivity(),datas));
	}

	public static TabooFragment newInstance(String tabooid) {
		TabooFragment fragment = new TabooFragment();
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_ID", tabooid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return View.inflate(getActivity(), R.layout.taboo_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}
}
