/*
 * Home screen that shows a grid of recommended categories above a search box and sends the user on
 * to the next screen. Tapping a grid cell opens MenuActivity with that cell's item text as
 * EXTRA_CATEGORY, or an empty string for the last cell. A non-empty search keyword goes through
 * toNext to CookActivity with EXTRA_FROM_SEARCH set to true. onCreate must set the layout and
 * toolbar before initViews looks up the views, and initViews must run before refresh attaches the
 * adapter to the grid.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.umeng.analytics.MobclickAgent;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.RecommendItemAdapter;
import dev.com.caipucookbook.helper.SnackbarHelper;
import dev.com.caipucookbook.ui.widget.SearchLayout;
import dev.com.caipucookbook.util.Tools;
import dev.com.caipucookbook.util.UiUtil;

/**
 * 主页面
 */
public class MainActivity extends ToolbarActivity {

    private View parentView;
    private GridView gridView;
    private SearchLayout searchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout2);
        initToolbar(false, "");
        // initToolbar is given an empty title here, so the app name is set afterwards through
        // actionBar.
        actionBar.setTitle(UiUtil.getString(R.string.app_name));
        initViews();
        refresh();
    }

    private void refresh() {
        gridView.setAdapter(new RecommendItemAdapter(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell's category is the adapter item cast to String, so RecommendItemAdapter
                // must return strings from getItem.
                String category = (String) parent.getAdapter().getItem(position);
                // For example, with 8 cells, position 7 sends "" while positions 0 to 6 send their
                // own item text.
                if (position == parent.getAdapter().getCount() - 1) {//仅推荐 最后一个不用传参数
                    category = "";
                }
                toMenuActivity(category);
            }
        });
    }

    private void toMenuActivity(String category) {
        Intent intent = new Intent(mContext, MenuActivity.class);
        intent.putExtra("EXTRA_CATEGORY", category);
        startActivity(intent);
    }

    private void initViews() {
        parentView = findViewById(R.id.rootView);
        gridView = (GridView) findViewById(R.id.top_gridview);

        searchLayout = (SearchLayout) findViewById(R.id.searchLayout);
        searchLayout.setOnSearch(new SearchLayout.OnSearch() {
            @Override
            public void onSearch(String keyword) {
                if (TextUtils.isEmpty(keyword)) {
                    Tools.show("输入菜谱 如:糖醋排骨");
                } else {
                    toNext(keyword, true);
                }
            }
        });
    }

    /**
     * Uses the same extra keys as MenuActivity.toCook, so CookActivity reads both callers the same
     * way.
     */
    public void toNext(String category, boolean fromSearch) {
        Intent intent = new Intent(this, CookActivity.class);
        intent.putExtra("EXTRA_CATEGORY", category);
        intent.putExtra("EXTRA_FROM_SEARCH", fromSearch);
        startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed by returning true, so back never finishes this activity
        // by itself. The app only ends through the snackbar action, and the snackbar is not shown
        // when Tools.isFastClick() returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Tools.isFastClick()) {
                SnackbarHelper.show(parentView, UiUtil.getString(R.string.exit), "退出", new SnackbarHelper.OnActionListener() {
                    @Override
                    public void onAction() {
                        // Pops every activity held by the app's activity manager, reports the
                        // process end to the analytics SDK and ends the process. Any exception is
                        // printed and swallowed, so the exit action cannot crash.
                        try {
                            App.get().getActivityManager().popAllActivity();
                            MobclickAgent.onKillProcess(App.get());
                            android.os.Process.killProcess(android.os.Process.myPid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            return true;
        } else {
            // All other keys keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

}
