/*
 * Shows one calorie-info record by id: a header text followed by a list of entries. Lookup goes to
 * the local database first. On a miss it queries the cloud, converts the first match, caches it
 * locally and then displays it. If neither source finds data, a loading row in its failed state is
 * shown, and its retry button repeats the whole lookup. Results can arrive on callback threads, so
 * all view changes go through runOnUiThread in refresh.
 */
package dev.com.caipucookbook.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.CalorieinfoItemAdapter;
import dev.com.caipucookbook.adapter.holder.MoreLoadingHolder;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.ui.widget.CalorieHeader;

import java.util.List;

public class CalorieInfoActivity extends SwipeBackActivity {

    /**
     * Intent extra key whose value is the record id to show.
     */
    public static final String EXTRA_ID = "EXTRA_ID";

    private ListView listView;
    private ViewGroup loadingLayout;
    private MoreLoadingHolder holder;

    /**
     * initViews replaces this value with the intent extra before query runs. onCreate must keep
     * initViews ahead of query(id), or the lookup would use the empty default.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeBack(R.layout.calorieinfo_layout);
        initViews();
        query(id);
    }

    private void initViews() {
        initToolbar(true, "");
        id = getIntent().getStringExtra(EXTRA_ID);
        listView = (ListView) findViewById(R.id.listview);
        loadingLayout = (ViewGroup) findViewById(R.id.loading_layout);
        // The retry button re-runs the lookup for the same id, local database first.
        holder = new MoreLoadingHolder(View.inflate(this, R.layout.list_more_loading_item, null)) {
            @Override
            public void retryClick() {
                query(id);
            }
        };
        loadingLayout.addView(holder.getView());
    }

    private void query(final String id) {
        DatabaseUtil.getInstance(App.get()).queryCalorieInfo(id, new AvObjectConvertHelper.ConvertResult<CalorieInfo>() {
            @Override
            public void onResult(final CalorieInfo data) {
                // A local hit is shown directly. Only a miss reaches the cloud query.
                if (data != null) {
                    refresh(data);
                } else {
                    CloudHelper.queryCalorieInfo(id, new FindCallback<AVObject>() {
                        @Override
                        public void done(List<AVObject> list, AVException e) {
                            // A null list covers a failed cloud query as well as an empty one.
                            // Both show the failure state, so retry stays available.
                            if (list == null || list.isEmpty()) {
                                loadingLayout.setVisibility(View.VISIBLE);
                                holder.refreshView(false);
                            } else {
                                // Only the first cloud match is used.
                                AVObject avObject = list.get(0);
                                AvObjectConvertHelper.avObject2CalorieInfo(avObject, new AvObjectConvertHelper.ConvertResult<CalorieInfo>() {
                                    @Override
                                    public void onResult(final CalorieInfo data) {
                                        // The record is stored locally before display, so the next
                                        // open of this id is served from the database.
                                        DatabaseUtil.getInstance(App.get()).insertCalorieInfo(id, data);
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

    private void refresh(final CalorieInfo data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                holder.refreshView(true);
                actionBar.setTitle("含" + data.getName() + "高的食物");
                CalorieHeader headerView = new CalorieHeader(mContext);
                // Every line of the info text is indented by ten spaces. Each newline gets ten
                // spaces after it, and the next line adds ten before the first line, so "a\nb"
                // becomes "          a\n          b".
                String str = data.getInfo().replaceAll("\n", "\n          ");
                headerView.setHeaderText("          " + str);
                listView.removeHeaderView(headerView);
                listView.addHeaderView(headerView);
                // The adapter takes the whole record and builds the list rows from it.
                CalorieinfoItemAdapter adapter = new CalorieinfoItemAdapter(mContext, data);
                listView.setAdapter(adapter);
            }
        });
    }

}
