/*
 * Shows a tabbed, swipeable pager with one MealsRecommendFragment per entry of the EXTRA_CATEGORYS
 * array, labelled by EXTRA_TITLES at the same index and opened at EXTRA_POSITION. initSwipeBack
 * supplies the content view through SwipeBack, so it has to run before any findViewById call. The
 * pager's scroll listener records the current page and pixel offset in two fields. The swipe-back
 * move listener reads those fields to decide whether a drag on the pager counts as draggable. Tab
 * taps and pager swipes are kept in step by setupWithViewPager and the tab-selected listener.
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
import dev.com.caipucookbook.fragment.MealsRecommendFragment;
import dev.com.caipucookbook.helper.CustomSwipeBackTransformer;
import dev.com.caipucookbook.helper.ZoomOutPageTransformer;
import dev.com.caipucookbook.util.UiUtil;

/**
 * Meals recommend to recommend meals
 */

public class MealsRecommendActivity extends ToolbarActivity {
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_CATEGORYS = "EXTRA_CATEGORYS";
    public static final String EXTRA_TITLES = "EXTRA_TITLES";
    public static final String EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE";
    private ViewPager viewPager;

    /**
     * Page index and pixel offset from the latest onPageScrolled; they are read only by the
     * swipe-back move listener.
     */
    private int mPagerPosition;
    private int mPagerOffsetPixels;

    private int position = 0;
    private String[] categorys;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeBack();
        initToolbar(true, getIntent().getStringExtra(EXTRA_TOOLBAR_TITLE));
        // Defaults to the first page when the caller sends no position.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        categorys = getIntent().getStringArrayExtra(EXTRA_CATEGORYS);
        titles = getIntent().getStringArrayExtra(EXTRA_TITLES);
        viewPager = (ViewPager) findViewById(R.id.tabanim_viewpager);
        // Passing true draws the pages in reverse order while ZoomOutPageTransformer animates
        // them.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPagerPosition = position;
                mPagerOffsetPixels = positionOffsetPixels;
            }
        });
        setupViewPager(viewPager);
        // This must come after setupViewPager, because before the adapter is set the pager has no
        // pages to select.
        viewPager.setCurrentItem(position);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabanim_tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(UiUtil.getColor(R.color.grey_shallow), Color.BLACK);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting a tab scrolls the pager to that page with animation; reselecting or leaving a
        // tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initSwipeBack() {
        // Wraps the activity in a left-edge swipe-back view that is 60 dp wide, with a 2 px solid
        // white divider and the swipe_back layout.
        SwipeBack.attach(this, Position.LEFT).setContentView(R.layout.meals_recommend_layout).setSwipeBackTransformer(new CustomSwipeBackTransformer()).setSize(UiUtil.dip2px(60)).setSwipeBackView(R.layout.swipe_back).setDividerAsSolidColor(Color.WHITE).setDividerSize(2).setOnInterceptMoveEventListener(new SwipeBack.OnInterceptMoveEventListener() {
            @Override
            public boolean isViewDraggable(View v, int dx, int x, int y) {
                // Returns false for any view other than the pager. For the pager it also returns
                // false when it sits exactly on page 0 with zero offset and dx is zero or
                // positive. On page 2, or with any negative dx, it returns true.
                return v == viewPager && (mPagerPosition != 0 || mPagerOffsetPixels != 0 || dx < 0);
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Both arrays must be supplied, and titles must be at least as long as categorys. Page i
        // pairs categorys[i] with titles[i], so three categories give three tabs.
        for (int i = 0; i < categorys.length; i++) {
            adapter.addFrag(MealsRecommendFragment.newInstance(categorys[i]), titles[i]);
        }
        viewPager.setAdapter(adapter);
    }
}
