package dev.com.caipucookbook.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.CalorieinfoItemWithListViewAdapter;
import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.bean.CalorieClassifyInfo;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.ui.widget.CalorieHeader;
import dev.com.caipucookbook.ui.widget.FooterLayout;

import java.util.List;

/**
 * Shows eat/avoid information for one calorie-info id taken from the EXTRA_ID extra, as a header
 * text and a list built from a CalorieInfo. The record is looked up in the local database first.
 * If it is not there, it is queried from the cloud, converted, stored locally and then shown. When
 * nothing is found, a retry row in the loading layout reruns the whole lookup.
 */
public class FitAndAvoidActivity extends SwipeBackActivity {
	public static final String EXTRA_ID = "EXTRA_ID";
	private ListView listView;
	private ViewGroup loadingLayout;
	private FooterLayout footerLayout;
	private MoreLoadingHolder holder;
	private String id = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSwipeBack(R.layout.fit_avoid_layout);
		initViews();
		// initViews reads id from the intent, so it must run before query; otherwise the lookup
		// would use the initial empty string.
		query(id);
	}

	private void initViews(){
		initToolbar(true, "");
		id = getIntent().getStringExtra(EXTRA_ID);
		listView = (ListView)findViewById(R.id.listview);
		loadingLayout = (ViewGroup)findViewById(R.id.loading_layout);
		footerLayout = (FooterLayout)findViewById(R.id.footer);
		holder = new MoreLoadingHolder(View.inflate(this, R.layout.list_more_loading_item, null)){
			@Override
			public void retryClick() {
				// Retry repeats the full lookup, starting again with the database.
				query(id);
			}
		};
		loadingLayout.addView(holder.getView());
	}
	
	private void query(final String id){
        // Try the local database first, fall back to the cloud and cache the result
        DatabaseUtil.getInstance(App.get()).queryCalorieInfo(id, new AvObjectConvertHelper.ConvertResult<CalorieInfo>() {
            @Override
            public void onResult(CalorieInfo data) {
                if (data != null) {
                    refresh(data);
                } else {
                    CloudHelper.queryCalorieInfo(id, new FindCallback<AVObject>() {

                        @Override
                        public void done(List<AVObject> list, AVException e) {
                            // A null or empty result, as a failed query returns, shows the loading
                            // layout in its retry state.
                            if (list != null && !list.isEmpty()) {
                                AVObject avObj = list.get(0);

                                AvObjectConvertHelper.avObject2CalorieInfoWithClassifyInfos(avObj, new AvObjectConvertHelper.ConvertResult<CalorieInfo>() {
                                    @Override
                                    public void onResult(CalorieInfo data) {
                                        // Stores the converted record so the next lookup of this
                                        // id is answered by the database.
                                        DatabaseUtil.getInstance(App.get()).insertCalorieInfo(id, data);
                                        refresh(data);
                                    }
                                });

                            } else {
                                loadingLayout.setVisibility(View.VISIBLE);
                                holder.refreshView(false);
                            }
                        }
                    });
                }
            }
        });
		
	}
	
	private void refresh(final CalorieInfo data){
		// runOnUiThread makes the view changes run on the UI thread, whichever thread delivered
		// the database or cloud result.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				loadingLayout.setVisibility(View.GONE);
				holder.refreshView(true);
				
				actionBar.setTitle(data.getName()+"宜吃忌吃");
				CalorieHeader headerView = new CalorieHeader(mContext);
				// Indents every line by the same ten spaces given to the first. Example: "A\nB"
				// becomes "          A\n          B".
				String str = data.getInfo().replaceAll("\n", "\n          ");
				headerView.setHeaderText("          "+str);
				listView.removeHeaderView(headerView);
				listView.addHeaderView(headerView);
				CalorieinfoItemWithListViewAdapter adapter = new CalorieinfoItemWithListViewAdapter(mContext, data);
				listView.setAdapter(adapter);
				
				List<CalorieClassifyInfo> datas = data.getCalorieClassifyInfos();
				// The footer is attached only when the record has classify infos.
				if(datas != null && !datas.isEmpty())
					footerLayout.setListView(listView);
				
			}
		});
	}

}
