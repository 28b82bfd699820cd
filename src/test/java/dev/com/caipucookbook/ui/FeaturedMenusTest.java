/*
 * Robolectric tests that seed cloud rows through CloudHelper, then drive the featured-topic list,
 * its loader, the meals tabs and two auto-scrolling pagers. They check what each screen shows,
 * which activity a tap starts, and that a tap raises a click count by one. Loading is
 * asynchronous, so each test follows one order: seed, build the screen, wait with
 * TestSupport.waitUntil or settle, lay out with TestSupport.layout, then read rows. The store, its
 * network-failure switch and the database are shared across tests, and setUp resets them through
 * TestSupport first.
 */
package dev.com.caipucookbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.adapter.BannerPagerAdapter;
import dev.com.caipucookbook.adapter.BaseRecyclerAdapter;
import dev.com.caipucookbook.adapter.HotRecommendPagerAdapter;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.bean.CookChoiceness;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.model.AsyncObserver;
import dev.com.caipucookbook.model.impl.ChoicenessCookLoader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Featured menus, meals, the three-meal banner, the hot pager, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedMenusTest {

    /**
     * The three meal categories in the order the banner pages and the meals Intent use them; page
     * i of the banner shows a cook of MEALS[i].
     */
    private static final String[] MEALS = {"\u65e9\u9910", "\u4e2d\u9910", "\u665a\u9910"};

    @Before
    public void setUp() throws Exception {
        // Runs before every test so the rows and the network-failure flag set by one test are
        // reset before the next.
        TestSupport.reset();
    }

    // Cloud rows are saved the app's way; the store writes them at once.
    private static CookChoiceness saveTopic(String cookid, String allClick, String... imgs) {
        CookChoiceness c = new CookChoiceness();
        c.setCookid(cookid);
        c.setName("菜单" + cookid);
        // allClick is kept as a string, and the tests read it as a count that each tap raises by
        // one, so "12" is expected to become "13".
        c.setAllCilck(allClick);
        // Seven dishes give the "7道菜" prefix of the list row text.
        c.setDishNum(7);
        // The number of image URLs decides how many images a row can show: two here give two
        // children of img_container in the first test.
        c.setImgs(Arrays.asList(imgs));
        CloudHelper.saveCookChoiceness(c, TestSupport.NONE);
        return c;
    }

    private static void saveCook(String code, String category, String allClick) {
        Cook cook = new Cook();
        cook.setCode(code);
        cook.setName("菜" + code);
        cook.setCategory(category);
        cook.setAllClick(allClick);
        // Favorites "7" is what the meals list shows as "7收藏".
        cook.setFavorites("7");
        cook.setImg("http://img/" + code);
        CloudHelper.saveCook(cook, TestSupport.NONE);
    }

    /** allClick of the cloud row with this cookid among what the query finds. */
    private static String cloudClick(String cookid, Consumer<FindCallback<AVObject>> query) throws Exception {
        // A one-slot array lets the anonymous callback hand its list back; null means no answer
        // yet, which is what waitUntil polls on.
        final List<?>[] found = {null};
        query.accept(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                found[0] = list;
            }
        });
        TestSupport.waitUntil(() -> found[0] != null);
        // Scans the found rows for a matching cookid and returns its allClick, or null when no row
        // matches.
        for (Object o : found[0]) {
            if (cookid.equals(((AVObject) o).getString("cookid"))) {
                return ((AVObject) o).getString("allClick");
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static DatabaseUtil db() {
        return DatabaseUtil.getInstance(App.get());
    }

    /** A ViewPager as a plain activity's content, as a caller hosts the pagers. */
    private static ViewPager pagerIn(Activity activity) {
        ViewPager pager = new ViewPager(activity);
        // Making the pager the content view lets layout measure it, so the pages the adapter
        // instantiates become its children for getChildAt.
        activity.setContentView(pager);
        return pager;
    }

    @Test
    public void choicenessListsCloudTopicsAndTapOpensTheirMealsAndCountsIt() throws Exception {
        saveTopic("t1", "12", "http://img/1a", "http://img/1b");
        saveTopic("t2", "30", "http://img/2a");
        ChoicenessActivity activity = Robolectric.buildActivity(ChoicenessActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) list.getAdapter();
        // The list fills asynchronously, so the test waits until both topics are in the adapter
        // before laying out.
        TestSupport.waitUntil(() -> adapter.getItems().size() == 2);
        TestSupport.layout(activity);
        // Of the two topics as the adapter orders them, position 1 holds t1.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Each row is stretched to the full width of the list.
        assertEquals(list.getWidth(), row.getWidth());
        assertEquals("菜单t1", text(row, R.id.tv_name));
        // The row text is dishNum, then allClick: 7 dishes and 12 views give "7道菜/12浏览".
        assertEquals("7道菜/12浏览", text(row, R.id.tv_allClick));
        assertEquals(2, ((LinearLayout) row.findViewById(R.id.img_container)).getChildCount());

        row.findViewById(R.id.rootView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealsRecommendActivity.class.getName(), intent.getComponent().getClassName());
        // The meals screen gets a single category, the topic's cookid, and a single tab title.
        assertArrayEquals(new String[]{"t1"}, intent.getStringArrayExtra(MealsRecommendActivity.EXTRA_CATEGORYS));
        assertArrayEquals(new String[]{"精选菜单"}, intent.getStringArrayExtra(MealsRecommendActivity.EXTRA_TITLES));
        assertEquals("菜单t1", intent.getStringExtra(MealsRecommendActivity.EXTRA_TOOLBAR_TITLE));
        // Once the cloud saved it: the DB row (now first) and the list row read 13
        TestSupport.waitUntil(() -> "13".equals(db().queryCookChoiceness(0, 30).get(0).getAllCilck()));
        TestSupport.layout(activity);
        // After the count is saved, the list row is bound again and shows 12 + 1 = 13.
        assertEquals("7道菜/13浏览", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_allClick));
    }

    @Test
    public void choicenessLoaderReadsTheDbFirstAndStoresWhatTheCloudGives() throws Exception {
        saveTopic("c1", "5");
        ChoicenessCookLoader fromCloud = new ChoicenessCookLoader("");
        fromCloud.start();
        // With an empty database the loader asks the cloud, gets c1, and writes it to the
        // database, as the next assertion shows.
        TestSupport.waitUntil(() -> !fromCloud.isLoading());
        assertEquals("c1", fromCloud.getItem(0).getCookid());
        assertEquals("c1", db().queryCookChoiceness(0, 30).get(0).getCookid());

        // With the DB holding page 0 the cloud is not asked: the page comes posted, observers told
        AVOSCloud.setNetworkFailure(true);
        ChoicenessCookLoader local = new ChoicenessCookLoader("");
        final int[] changed = {0};
        local.addObserver(new AsyncObserver() {
            @Override
            public void onChanged() {
                changed[0]++;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        local.start();
        TestSupport.waitUntil(() -> !local.isLoading());
        // Serving page 0 from the database notifies the observer exactly once.
        assertEquals(1, changed[0]);
        assertEquals(1, local.getCount());
        // Page 1 is not in the DB, so the cloud is asked (and fails)
        local.start();
        TestSupport.waitUntil(() -> !local.isLoading());
        // The failed cloud call leaves the loader in its error state with no further pages, while
        // the one item already loaded is kept.
        assertTrue(local.inErrorState());
        assertFalse(local.hasMore());
        assertEquals(1, local.getCount());
    }

    @Test
    public void mealsTabsListTheirCategoryAndTapOpensTheCookAndCountsIt() throws Exception {
        saveCook("c1", "甲", "41");
        saveCook("c2", "乙", "9");
        saveCook("c3", "乙", "20");
        // EXTRA_POSITION 1 opens the screen on the second tab, whose category is 乙 and title 晚.
        Intent start = new Intent(App.get(), MealsRecommendActivity.class)
                .putExtra(MealsRecommendActivity.EXTRA_POSITION, 1)
                .putExtra(MealsRecommendActivity.EXTRA_CATEGORYS, new String[]{"甲", "乙"})
                .putExtra(MealsRecommendActivity.EXTRA_TITLES, new String[]{"早", "晚"})
                .putExtra(MealsRecommendActivity.EXTRA_TOOLBAR_TITLE, "三餐");
        MealsRecommendActivity activity = Robolectric.buildActivity(MealsRecommendActivity.class, start).setup().get();
        // Settle first so the fragments' cook lists have loaded before layout measures them.
        TestSupport.settle();
        TestSupport.layout(activity);
        assertEquals("三餐", activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabanim_tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tabanim_viewpager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("晚", tabs.getTabAt(1).getText());
        assertEquals(1, pager.getCurrentItem());

        // Page 1 lists the cooks of 乙, last saved first
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.recyclerView);
        // Fragment 1 lists 乙; c3 was saved after c2, so c3 is at position 0 and c2 at position 1.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(list.getWidth(), row.getWidth());
        assertEquals("菜c2", text(row, R.id.tv_name));
        // The row shows allClick and favorites with their suffixes: "9" gives "9浏览" and "7" gives
        // "7收藏".
        assertEquals("9浏览", text(row, R.id.tv_allClick));
        assertEquals("7收藏", text(row, R.id.tv_fav));

        row.findViewById(R.id.rootView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CookMakeActivity.class.getName(), intent.getComponent().getClassName());
        // The whole Cook travels to CookMakeActivity as a Parcelable extra.
        assertEquals("c2", ((Cook) intent.getParcelableExtra(CookMakeActivity.EXTRA_COOK)).getCode());
        TestSupport.settle();
        // Once the click is saved, the cloud row for c2 reads 9 + 1 = 10, and the list row shows
        // the same after layout.
        assertEquals("10", cloudClick("c2", cb -> CloudHelper.query("乙", 0, 100, cb)));
        TestSupport.layout(activity);
        assertEquals("10浏览", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_allClick));

        // Selecting a tab moves the pager to the same index.
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void bannerPagesShowACookOfTheirMealTurnRoundAndTapOpensTheMeals() throws Exception {
        // More cooks than the 23 rows the random skip can pass over
        for (int i = 0; i < 72; i++) {
            // i % 3 spreads the 72 cooks evenly, 24 to each meal.
            saveCook("k" + i, MEALS[i % 3], "5");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = pagerIn(activity);
        BannerPagerAdapter adapter = new BannerPagerAdapter(activity);
        pager.setAdapter(adapter);
        adapter.scrollAuto(pager);
        // a second call replaces the first chain: still one page each 5 s
        adapter.scrollAuto(pager);
        TestSupport.settle();
        TestSupport.layout(activity);
        // Each page keeps its Cook as the view tag, so the test reads the chosen cook from it.
        assertEquals(MEALS[0], ((Cook) pager.getChildAt(0).getTag()).getCategory());
        View page1 = pager.getChildAt(1);
        // Page 1 carries the tag icon for the second meal.
        assertEquals(R.mipmap.i_ico_homepage_sancan_zhong,
                shadowOf(((ImageView) page1.findViewById(R.id.iv_tag)).getDrawable()).getCreatedFromResId());
        Cook cook = (Cook) page1.getTag();
        assertEquals(MEALS[1], cook.getCategory());
        // After 5 seconds the pager has moved one page, from 0 to 1, and not two, so only one
        // scrolling chain is running.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());

        page1.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealsRecommendActivity.class.getName(), intent.getComponent().getClassName());
        // The meals screen opens on the tapped page's meal, with all three meals as categories and
        // titles.
        assertEquals(1, intent.getIntExtra(MealsRecommendActivity.EXTRA_POSITION, -1));
        assertArrayEquals(MEALS, intent.getStringArrayExtra(MealsRecommendActivity.EXTRA_CATEGORYS));
        assertArrayEquals(MEALS, intent.getStringArrayExtra(MealsRecommendActivity.EXTRA_TITLES));
        assertEquals("\u4e09\u9910\u63a8\u8350", intent.getStringExtra(MealsRecommendActivity.EXTRA_TOOLBAR_TITLE));
        TestSupport.settle();
        // The tapped cook's cloud count rises from "5" to "6".
        assertEquals("6", cloudClick(cook.getCode(), cb -> CloudHelper.query(MEALS[1], 0, 100, cb)));

        // On to page 2, then round to page 0
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(2, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // With three pages, the move after page 2 wraps round to page 0.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void hotPagesShowRandomTopicsMoveAndTapCountsAndOpensTheList() throws Exception {
        for (int i = 0; i < 5; i++) {
            // The five topics get click counts "10" to "14", and each has three image URLs.
            saveTopic("h" + i, "1" + i, "http://img/a", "http://img/b", "http://img/c");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = pagerIn(activity);
        HotRecommendPagerAdapter adapter = new HotRecommendPagerAdapter(activity);
        pager.setAdapter(adapter);
        adapter.scrollAuto(pager);
        adapter.scrollAuto(pager);
        TestSupport.settle();
        TestSupport.layout(activity);
        // By the time loading settles, all five cloud topics are also in the database.
        assertEquals(5, db().queryCookChoiceness(0, 30).size());
        View page0 = pager.getChildAt(0);
        CookChoiceness topic = (CookChoiceness) page0.getTag();
        assertEquals("菜单" + topic.getCookid(), text(page0, R.id.tv_name));
        // A hot page shows only two of the topic's three images.
        assertEquals(2, ((LinearLayout) page0.findViewById(R.id.img_container)).getChildCount());
        // Pages hold different topics, not one topic repeated.
        assertNotEquals(topic.getCookid(), ((CookChoiceness) pager.getChildAt(1).getTag()).getCookid());
        // Hot pages move every 15 seconds: still on page 0 at 14 s and on page 1 at 15 s, which
        // also shows that the doubled scrollAuto call causes no extra move.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());

        // The expected count is one above the shown topic's count, so "12" becomes "13".
        String after = "" + (Integer.parseInt(topic.getAllCilck()) + 1);
        page0.performClick();
        assertEquals(ChoicenessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The database is read straight after the click with no waiting: the tapped topic is
        // already the first row and holds the raised count.
        CookChoiceness first = db().queryCookChoiceness(0, 1).get(0);
        assertEquals(topic.getCookid(), first.getCookid());
        assertEquals(after, first.getAllCilck());
        TestSupport.settle();
        // After settling, the cloud row holds the same raised count; a page of 150 rows is enough
        // to cover the five topics.
        assertEquals(after, cloudClick(topic.getCookid(), cb -> CloudHelper.queryCookChoiceness(0, 150, cb)));
    }

    @Test
    public void hotWithFewerThanThreeTopicsFillsThatManyPages() throws Exception {
        saveTopic("h0", "1");
        saveTopic("h1", "2");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = pagerIn(activity);
        pager.setAdapter(new HotRecommendPagerAdapter(activity));
        TestSupport.settle();
        TestSupport.layout(activity);
        // With only two topics the two pages still show two different ones.
        assertNotEquals(((CookChoiceness) pager.getChildAt(0).getTag()).getCookid(),
                ((CookChoiceness) pager.getChildAt(1).getTag()).getCookid());
    }
}
