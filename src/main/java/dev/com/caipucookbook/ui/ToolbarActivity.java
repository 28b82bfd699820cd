package dev.com.caipucookbook.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import dev.com.caipucookbook.R;

/**
 * Base activity with a Toolbar (id toolbar in every layout) as its action bar. Each instance is
 * registered with the app's ActivityManager while it lives.
 */
public class ToolbarActivity extends AppCompatActivity {
    protected Context mContext;
    protected Toolbar toolbar;
    protected ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Matched by the pop in onDestroy. A subclass that skips super.onCreate is never listed,
        // so popAllActivity will not finish it.
        App.get().getActivityManager().pushActivity(this);
    }

    /**
     * Must run after the content view is set, since the toolbar is looked up in it.
     */
    protected void initToolbar(boolean back, String title) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        // 返回箭头
        actionBar.setDisplayHomeAsUpEnabled(back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that initToolbar enables arrives as android.R.id.home. It only finishes
        // this screen and does not start a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Matches the push in onCreate, so the manager does not keep a destroyed activity.
        App.get().getActivityManager().popActivity(this);
        super.onDestroy();
    }
}
