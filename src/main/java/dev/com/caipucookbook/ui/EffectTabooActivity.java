/*
 * Shows one ingredient, passed as a Parcelable extra, on swipeable pages: an effects page and,
 * when the ingredient's taboo flag equals 2, a second taboo page. Tabs are linked to the pager,
 * and a swipe from the left edge closes the screen. The pager's scroll state is kept in two
 * fields, so the swipe-back listener can decide whether a drag belongs to the pager or should
 * close the screen.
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
import dev.com.caipucookbook.bean.Ingre;
import dev.com.caipucookbook.fragment.EffectFragment;
import dev.com.caipucookbook.fragment.TabooFragment;
import dev.com.caipucookbook.helper.CustomSwipeBackTransformer;
import dev.com.caipucookbook.helper.ZoomOutPageTransformer;
import dev.com.caipucookbook.util.UiUtil;

public class EffectTabooActivity extends SwipeBackActivity {
    public static final String EXTRA_INGRE = "EXTRA_INGRE";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_ID = "EXTRA_ID";

    private int position = 0;
    private Ingre ingre;

    private ViewPager viewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initSwipeBack sets the content view, so it must run before initToolbar and findViewById.
		initSwipeBack();
		// The title comes from the "EXTRA_CATEGORY" extra, a key not among the constants above.
		initToolbar(true, getIntent().getStringExtra("EXTRA_CATEGORY"));

        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        ingre = getIntent().getParcelableExtra(EXTRA_INGRE);
        viewPager = (ViewPager) findViewById(R.id.tabanim_viewpager);
        // Enable custom page transformer
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPagerPosition = position;
                mPagerOffsetPixels = positionOffsetPixels;
            }
        });
        setupViewPager(viewPager);
        viewPager.setCurrentItem(position);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabanim_tabs);
        tabLayout.setTabTextColors(UiUtil.getColor(R.color.grey_shallow), Color.BLACK);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting a tab scrolls the pager to the matching page with animation.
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


    /**
     * The page index and pixel offset last reported by onPageScrolled.
     */
    private int mPagerPosition;
    private int mPagerOffsetPixels;
    private void initSwipeBack() {
        SwipeBack.attach(this, Position.LEFT)
                .setContentView(R.layout.effect_taboo_layout)
                .setSwipeBackTransformer(new CustomSwipeBackTransformer())
                .setSize(UiUtil.dip2px(60))
                .setSwipeBackView(R.layout.swipe_back)
                .setDividerAsSolidColor(Color.WHITE)
                .setDividerSize(2)
                .setOnInterceptMoveEventListener(new SwipeBack.OnInterceptMoveEventListener() {
                    @Override
                    public boolean isViewDraggable(View v, int dx, int x, int y) {
                        // The pager keeps the drag unless it rests exactly on page 0 with no
                        // offset and the finger moves right. Example: page 0, offset 0, dx=+12
                        // returns false, so swipe-back takes the drag; dx=-12 returns true, so the
                        // pager pages forward.
                        return v == viewPager && (mPagerPosition != 0 || mPagerOffsetPixels != 0 || dx < 0);
                    }
                });
    }


    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(EffectFragment.newInstance(ingre.getIngreId()), "功效与作用");
        // Only a taboo flag of 2 adds the second page. Any other value leaves a single tab.
        if (ingre.getHasTaboo() == 2) {
            adapter.addFrag(TabooFragment.newInstance(ingre.getIngreId()), "相克/宜搭");
        }
        viewPager.setAdapter(adapter);
    }
}
