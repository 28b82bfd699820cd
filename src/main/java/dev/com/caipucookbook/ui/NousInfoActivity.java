/*
 * Shows a tabbed pager of NousInfoFragment pages, one for each entry of CategoryDatas.getAllHours,
 * inside a swipe-back wrapper attached at the left edge. onCreate first lets initSwipeBack set the
 * content view. It then sets up the toolbar, the pager, the page transformer and the tab strip,
 * and jumps to the page given in EXTRA_POSITION. A page-scroll listener records the pager's
 * current page and pixel offset. The swipe-back drag test reads them to decide whether a drag
 * scrolls the pager or closes the screen.
 */
package dev.com.caipucookbook.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.ViewPagerAdapter;
import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.fragment.NousInfoFragment;
import dev.com.caipucookbook.helper.CustomSwipeBackTransformer;
import dev.com.caipucookbook.helper.ZoomOutPageTransformer;
import dev.com.caipucookbook.util.UiUtil;

import java.util.List;

/**
 * 时辰养生: one NousInfoFragment page per double-hour, opened at EXTRA_POSITION. A swipe from the
 * left edge closes the screen.
 */
public class NousInfoActivity extends SwipeBackActivity {
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE";

    private ViewPager viewPager;
    private int mPagerPosition;
    /**
     * Updated on every scroll. Together with mPagerPosition it shows whether the pager is resting
     * exactly on its first page.
     */
    private int mPagerOffsetPixels;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view, so it must run before initToolbar and findViewById.
        initSwipeBack();
        initToolbar(true, getIntent().getStringExtra(EXTRA_TOOLBAR_TITLE));
        // Without the extra the pager opens on the first hour.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewPager = (ViewPager) findViewById(R.id.tabanim_viewpager);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Only onPageScrolled is overridden. It keeps the two fields that isViewDraggable reads.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPagerPosition = position;
                mPagerOffsetPixels = positionOffsetPixels;
            }
        });
        // The adapter must be set before setCurrentItem, because ViewPager ignores the jump while
        // it has no adapter.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(position);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabanim_tabs);
        // Twelve tabs do not fit the width
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(UiUtil.getColor(R.color.grey_shallow), Color.BLACK);
        // setupWithViewPager takes the tab titles from the adapter's getPageTitle, so this runs
        // after setupViewPager.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initSwipeBack() {
        SwipeBack.attach(this, Position.LEFT)
                .setContentView(R.layout.nousinfo_layout)
                .setSwipeBackTransformer(new CustomSwipeBackTransformer())
                .setSize(UiUtil.dip2px(60))
                .setSwipeBackView(R.layout.swipe_back)
                .setDividerAsSolidColor(Color.WHITE)
                .setDividerSize(2)
                .setOnInterceptMoveEventListener(new SwipeBack.OnInterceptMoveEventListener() {
                    // Example: on page 0 with offset 0, a drag to the right (dx > 0) returns
                    // false, so the wrapper takes it and closes the screen. On page 2 it returns
                    // true and the pager scrolls instead.
                    @Override
                    public boolean isViewDraggable(View v, int dx, int x, int y) {
                        // Swipe-back gets the drag only on the first page, settled, going right.
                        return v == viewPager && (mPagerPosition != 0 || mPagerOffsetPixels != 0 || dx < 0);
                    }
                });
    }

    /**
     * The second fragment argument is the hour's clock span: 子时 is 23:00-01:00 and each next
     * hour starts two hours later.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        List<String> hours = CategoryDatas.getAllHours();
        for (int i = 0; i < hours.size(); i++) {
            // Example: i = 0 gives start 23 and the span 23:00-01:00, and i = 1 gives 01:00-03:00.
            // i = 11 gives (23 + 22) % 24 = 21, so 21:00-23:00. The modulo keeps every hour in
            // 0-23.
            int start = (23 + i * 2) % 24;
            // %02d pads single digits, so 1 prints as 01.
            String span = String.format("%02d:00-%02d:00", start, (start + 2) % 24);
            // The hour name serves both as the fragment's first argument and as its tab title.
            adapter.addFrag(NousInfoFragment.newInstance(hours.get(i), span), hours.get(i));
        }
        viewPager.setAdapter(adapter);
    }
}
