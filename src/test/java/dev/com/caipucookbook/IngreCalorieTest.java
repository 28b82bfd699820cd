/*
 * Drives the effect/taboo pager, the nutrient food list and the fit-and-avoid screen through
 * Robolectric, seeding data with CloudHelper, AVObject or DatabaseUtil and then reading the rows
 * their adapters build. Several tests open a screen twice with AVOSCloud.clearStore in between, so
 * the second pass succeeds only from what the first stored in the local database. Other tests
 * cover tabs removed before their answers arrive, one row per key in the database, converting
 * cloud rows with map items or missing arrays, and which field queryCalorieInfo searches.
 * TestSupport.waitUntil and settle let background work finish before assertions.
 */
package dev.com.caipucookbook;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import dev.com.caipucookbook.adapter.ViewPagerAdapter;
import dev.com.caipucookbook.bean.CalorieClassify;
import dev.com.caipucookbook.bean.CalorieInfo;
import dev.com.caipucookbook.bean.Ingre;
import dev.com.caipucookbook.bean.IngreInfo;
import dev.com.caipucookbook.bean.Taboo;
import dev.com.caipucookbook.bean.TabooInfo;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.AvObjectConvertHelper;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.ui.CalorieInfoActivity;
import dev.com.caipucookbook.ui.EffectTabooActivity;
import dev.com.caipucookbook.ui.FitAndAvoidActivity;
import dev.com.caipucookbook.util.UiUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Effect/taboo, foods high in a nutrient, fit and avoid, then their rules. */
@RunWith(RobolectricTestRunner.class)
public class IngreCalorieTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** A bean from JSON (fastjson takes single quotes and bare keys). */
    private static <T> T bean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    private static <A extends android.app.Activity> A open(Class<A> cls, Intent extras) {
        // putExtras copies the given extras onto an intent aimed at cls; setup runs the activity
        // through create, start and resume and makes it visible, so its views exist on return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static ViewPager openIngre(String id, int hasTaboo, int position) {
        // The id is spliced in quoted and hasTaboo as a bare number, e.g. openIngre("40001", 2, 1)
        // parses {ingreId:'40001',hasTaboo:2}.
        Ingre ingre = bean("{ingreId:'" + id + "',hasTaboo:" + hasTaboo + "}", Ingre.class);
        // The category 排骨 becomes the first part of each taboo row's text, as in 排骨+菠菜 below, and
        // position picks the page shown first.
        return (ViewPager) open(EffectTabooActivity.class, new Intent().putExtra(EffectTabooActivity.EXTRA_INGRE, ingre)
                .putExtra("EXTRA_CATEGORY", "排骨").putExtra(EffectTabooActivity.EXTRA_POSITION, position))
                .findViewById(R.id.tabanim_viewpager);
    }

    /** The text of view id in row position of list (header and footer rows counted). */
    private static CharSequence text(AdapterView<?> list, int position, int id) {
        // A fresh row view is built from the adapter, so rows that are not laid out on screen can
        // be read too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText();
    }

    private static void waitAdapters(final AdapterView<?>... lists) throws Exception {
        // Keeps waiting while any given list still has no adapter; all lists set means the screens
        // have loaded.
        TestSupport.waitUntil(() -> {
            for (AdapterView<?> list : lists) {
                if (list.getAdapter() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void effectAndTabooTabs() throws Exception {
        // nothing anywhere: both tabs show the retry row; retry queries again
        ViewPager pager = openIngre("40001", 2, 1);
        // Neither page has data yet, so each must show its retry row before anything is saved.
        final View effectRetry = pager.getChildAt(0).findViewById(R.id.rl_more_error);
        final View tabooRetry = pager.getChildAt(1).findViewById(R.id.rl_more_error);
        TestSupport.waitUntil(() -> effectRetry.isShown() && tabooRetry.isShown());
        // Saving only after both retry rows show proves the first load found nothing, so the rows
        // below can appear only through the retry clicks.
        CloudHelper.saveIngreInfo(bean("{ingreId:'40001',img:'http://img/40001.jpg',info:['功效与作用','补钙'],"
                + "elements:[{name:'蛋白质',content:'18.3克',pinyin:'danbaizhi'}]}", IngreInfo.class), TestSupport.NONE);
        CloudHelper.saveTabooInfo(bean("{ingreId:'40001',taboos:[{name:'菠菜',content:'影响钙吸收',state:1},"
                + "{name:'萝卜',content:'益气',state:2}]}", TabooInfo.class), TestSupport.NONE);
        // Lets both saves finish before the retries query for them.
        TestSupport.settle();
        effectRetry.performClick();
        tabooRetry.performClick();

        // Both rounds run the same checks against whichever pager is current: round 0 after the
        // retries, round 1 on a fresh open.
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                // the second open has only the DB rows the first one stored
                AVOSCloud.clearStore();
                pager = openIngre("40001", 2, 1);
            }
            assertEquals("功效与作用|相克/宜搭", pager.getAdapter().getPageTitle(0) + "|" + pager.getAdapter().getPageTitle(1));
            // Opened with position 1, so the taboo page is current.
            assertEquals(1, pager.getCurrentItem());
            ListView elements = (ListView) pager.findViewById(R.id.listview);
            ListView top = (ListView) pager.findViewById(R.id.top_listview);
            ListView bottom = (ListView) pager.findViewById(R.id.bottom_listview);
            waitAdapters(elements, top, bottom);
            assertTrue(pager.findViewById(R.id.iv).isShown());
            ViewGroup container = (ViewGroup) pager.findViewById(R.id.container);
            TextView heading = (TextView) container.getChildAt(0);
            TextView body = (TextView) container.getChildAt(1);
            assertEquals("功效与作用|补钙", heading.getText() + "|" + body.getText());
            assertEquals(Color.BLACK, heading.getCurrentTextColor());
            // Row 0 of the elements list is its header, so the first element sits at row 1.
            assertEquals("热量表 （每100克）", ((TextView) elements.getAdapter().getView(0, null, elements)).getText());
            assertEquals("蛋白质 18.3克", text(elements, 1, R.id.tv_name) + " " + text(elements, 1, R.id.tv_content));
            // Taps row 1; the started intent must carry that element's pinyin as its id.
            elements.performItemClick(null, 1, 1);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CalorieInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("danbaizhi", next.getStringExtra(CalorieInfoActivity.EXTRA_ID));

            assertEquals("相克|宜搭", text(top, 0, R.id.tv_header) + "|" + text(bottom, 0, R.id.tv_header));
            // Row 0 of each list is its header, so row 1 holds the first taboo: 菠菜 (state 1) on
            // top and 萝卜 (state 2) below.
            Spanned clash = (Spanned) text(top, 1, R.id.tv_content);
            Spanned match = (Spanned) text(bottom, 1, R.id.tv_content);
            assertEquals("排骨+菠菜:影响钙吸收|排骨+萝卜:益气", clash + "|" + match);
            // Offset 4 is 菜 in 排骨+菠菜 (排 0, 骨 1, + 2, 菠 3), so the span checked colours the paired
            // food's name.
            assertEquals(Color.parseColor("#FF4500"), clash.getSpans(4, 5, ForegroundColorSpan.class)[0].getForegroundColor());
            assertEquals(UiUtil.getColor(R.color.green), match.getSpans(4, 5, ForegroundColorSpan.class)[0].getForegroundColor());
        }
    }

    /**
     * Shared by both halves of foodsHighInNutrient, so the screen is checked alike after a retry
     * and after a fresh open with only local data.
     */
    private static CalorieInfoActivity assertFoodsShown(CalorieInfoActivity a) throws Exception {
        ListView list = (ListView) a.findViewById(R.id.listview);
        waitAdapters(list);
        assertEquals("含蛋白质高的食物", a.getSupportActionBar().getTitle());
        // Two rows: the info header at 0 and one classify row for 肉类 at 1.
        assertEquals(2, list.getAdapter().getCount());
        // Each line of the saved info text gets the same run of leading spaces.
        assertEquals("          第一行\n          第二行", text(list, 0, R.id.tv_calorie_header).toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("肉类", ((TextView) row.findViewById(R.id.tv_category_name)).getText());
        View food = ((ViewGroup) row.findViewById(R.id.item_container)).getChildAt(0);
        assertEquals("牛肉", ((TextView) food.findViewById(R.id.tv_name)).getText());
        assertEquals("20.2克", ((TextView) food.findViewById(R.id.tv_num)).getText());
        // Once the foods show, the loading layout must be gone, not just hidden behind them.
        assertEquals(View.GONE, a.findViewById(R.id.loading_layout).getVisibility());
        return a;
    }

    @Test
    public void foodsHighInNutrient() throws Exception {
        Intent extras = new Intent().putExtra(CalorieInfoActivity.EXTRA_ID, "danbaizhi");
        CalorieInfoActivity a = open(CalorieInfoActivity.class, extras);
        final View retry = a.findViewById(R.id.rl_more_error);
        // Nothing is saved yet, so the first load must end on the retry row.
        TestSupport.waitUntil(retry::isShown);
        // the shape this screen reads: classifyList items of name and calories
        AVObject row = new AVObject("cook_calorieinfo");
        // The id 'danbaizhi' is letters only, so the query matches it against category, as the
        // last test in this file checks.
        row.put("category", "danbaizhi");
        row.put("name", "蛋白质");
        row.put("info", "第一行\n第二行");
        row.put("classifyList", JSON.parseArray("[{name:'肉类',calories:[{name:'牛肉',content:'20.2克'}]}]"));
        row.saveInBackground(TestSupport.NONE);
        TestSupport.settle();
        retry.performClick();
        assertFoodsShown(a);
        // With the cloud store cleared, the fresh open can only show what the first open stored
        // locally.
        AVOSCloud.clearStore();
        assertFoodsShown(open(CalorieInfoActivity.class, extras));
    }

    @Test
    public void fitAndAvoid() throws Exception {
        // One record holding a type 1 and a type 2 group; want lists what each row must show, 宜吃
        // for type 1 and 忌吃 for type 2.
        CloudHelper.saveCalorieInfo(bean("{name:'高血压',info:'少盐',calorieClassifyInfos:["
                + "{type:1,info:'多吃蔬菜',calorieClassifies:[{name:'蔬菜',calories:[{name:'芹菜'}]}]},"
                + "{type:2,info:'少吃咸菜',calorieClassifies:[{name:'腌制品',calories:[{name:'咸菜'}]}]}]}", CalorieInfo.class), TestSupport.NONE);
        TestSupport.settle();
        String[][] want = {{"宜吃", "多吃蔬菜", "蔬菜", "芹菜"}, {"忌吃", "少吃咸菜", "腌制品", "咸菜"}};
        for (int round = 0; round < 2; round++) {
            FitAndAvoidActivity a = open(FitAndAvoidActivity.class, new Intent().putExtra(FitAndAvoidActivity.EXTRA_ID, "高血压"));
            ListView list = (ListView) a.findViewById(R.id.listview);
            waitAdapters(list);
            assertEquals("高血压宜吃忌吃", a.getSupportActionBar().getTitle());
            // Four rows: the info header, one row per type and the footer at 3.
            assertEquals(4, list.getAdapter().getCount());
            assertEquals("          少盐", text(list, 0, R.id.tv_calorie_header).toString());
            View row = null;
            for (int i = 0; i < 2; i++) {
                // the second row reuses the first one's view, as a scrolled list does
                row = list.getAdapter().getView(i + 1, row, list);
                ListView classifies = (ListView) row.findViewById(R.id.item_container);
                AdapterView<?> grid = (AdapterView<?>) classifies.getAdapter().getView(0, null, classifies).findViewById(R.id.gridview);
                // Header, trimmed info, first classify name and first food name joined by |, e.g.
                // 宜吃|多吃蔬菜|蔬菜|芹菜 for row 1.
                assertEquals(String.join("|", want[i]), text(list, i + 1, R.id.tv_header) + "|"
                        + text(list, i + 1, R.id.tv_info).toString().trim() + "|"
                        + text(classifies, 0, R.id.tv_category_name) + "|" + text(grid, 0, R.id.tv_name));
            }
            // The footer found by id in the activity is the very object the adapter returns for
            // row 3, so it was moved into the list, not copied.
            assertEquals(a.findViewById(R.id.footer), list.getAdapter().getView(3, null, list));
            // the second open has only the DB row the first one stored
            AVOSCloud.clearStore();
        }
    }

    @Test
    public void tabsClosedBeforeTheirCloudAnswerDoNotCrash() throws Exception {
        // The first loads fail, so both tabs end on their retry rows.
        AVOSCloud.setNetworkFailure(true);
        ViewPager pager = openIngre("40003", 2, 0);
        final View effectRetry = pager.getChildAt(0).findViewById(R.id.rl_more_error);
        final View tabooRetry = pager.getChildAt(1).findViewById(R.id.rl_more_error);
        TestSupport.waitUntil(() -> effectRetry.isShown() && tabooRetry.isShown());
        // Cleared before saving, so the saves and the retry queries succeed.
        AVOSCloud.setNetworkFailure(false);
        CloudHelper.saveIngreInfo(bean("{ingreId:'40003',info:['功效'],elements:[]}", IngreInfo.class), TestSupport.NONE);
        CloudHelper.saveTabooInfo(bean("{ingreId:'40003',taboos:[{name:'菠菜',content:'相克',state:1}]}", TabooInfo.class), TestSupport.NONE);
        TestSupport.settle();
        final List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Any exception thrown on a thread is collected in crashes instead of ending the run; the
        // finally block puts the old handler back.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // retry, then both tabs leave before the answers arrive; the answers are still cached
            effectRetry.performClick();
            tabooRetry.performClick();
            ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
            FragmentManager fm = ((FragmentActivity) pager.getContext()).getSupportFragmentManager();
            // Both fragments go right after the retries, so the answers come back to fragments no
            // longer attached.
            fm.beginTransaction().remove(adapter.getItem(0)).remove(adapter.getItem(1)).commit();
            fm.executePendingTransactions();
            final DatabaseUtil db = DatabaseUtil.getInstance(RuntimeEnvironment.getApplication());
            // Two rows between the two local tables means both answers arrived and were stored
            // even with the tabs gone.
            TestSupport.waitUntil(() -> db.rawQuery("select ingreid from cook_ingreinfo", null).getCount()
                    + db.rawQuery("select ingreid from cook_tabooinfo", null).getCount() == 2);
            TestSupport.settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // An empty list means no callback threw after its tab left.
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void tabooTabOnlyForHasTaboo2AndItsItemsSplitByState() throws Exception {
        // hasTaboo 1 gives a pager with a single page, so no taboo tab.
        assertEquals(1, openIngre("40002", 1, 1).getAdapter().getCount());
        // Stored only in the local database; no cloud row exists for 40004.
        DatabaseUtil.getInstance(RuntimeEnvironment.getApplication()).insertTabooInfo("40004", bean("{taboos:["
                + "{name:'a',content:'1',state:2},{name:'b',content:'2',state:1},{name:'c',content:'3',state:3},"
                + "{name:'d',content:'4',state:1}]}", TabooInfo.class));
        ViewPager pager = openIngre("40004", 2, 1);
        ListView top = (ListView) pager.findViewById(R.id.top_listview);
        ListView bottom = (ListView) pager.findViewById(R.id.bottom_listview);
        waitAdapters(top, bottom);
        // State 1 rows (b, d) go on top and state 2 (a) below, while c with state 3 is in neither;
        // each count adds 1 for its header, giving 3 and 2.
        assertEquals(3, top.getAdapter().getCount());
        assertEquals("排骨+b:2|排骨+d:4", text(top, 1, R.id.tv_content) + "|" + text(top, 2, R.id.tv_content));
        assertEquals(2, bottom.getAdapter().getCount());
        assertEquals("排骨+a:1", text(bottom, 1, R.id.tv_content).toString());
    }

    private static void assertOnlyRow(DatabaseUtil db, String sql, String value) {
        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor c = db.rawQuery(sql, null)) {
            assertEquals(1, c.getCount());
            c.moveToNext();
            assertEquals(value, c.getString(0));
        }
    }

    @Test
    public void dbUpsertsKeepOneRowPerKey() throws Exception {
        DatabaseUtil db = DatabaseUtil.getInstance(RuntimeEnvironment.getApplication());
        // A second insert under the same key must replace the row, leaving one row with the later
        // value.
        db.insertIngreInfo("40001", bean("{img:'old.jpg'}", IngreInfo.class));
        db.insertIngreInfo("40001", bean("{img:'new.jpg'}", IngreInfo.class));
        assertOnlyRow(db, "select img from cook_ingreinfo", "new.jpg");
        db.insertTabooInfo("40001", bean("{img:'old.jpg'}", TabooInfo.class));
        db.insertTabooInfo("40001", bean("{img:'new.jpg'}", TabooInfo.class));
        assertOnlyRow(db, "select img from cook_tabooinfo", "new.jpg");

        db.insertCalorieInfo("gai", bean("{name:'钙',classifyList:[{name:'奶类'}]}", CalorieInfo.class));
        // This insert has a different shape, yet it still replaces the row stored under gai.
        db.insertCalorieInfo("gai", bean("{name:'补钙',calorieClassifyInfos:[{type:2}]}", CalorieInfo.class));
        assertOnlyRow(db, "select name from cook_calorieinfo", "补钙");
    }

    /** Runs a threaded conversion to its result. */
    private static <T> T convert(AVObject source, BiConsumer<AVObject, AvObjectConvertHelper.ConvertResult<T>> converter) throws Exception {
        // The converter answers through a callback, possibly on another thread, so the result goes
        // through an AtomicReference and the test waits until it is non-null.
        final AtomicReference<T> result = new AtomicReference<>();
        converter.accept(source, result::set);
        TestSupport.waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** A cloud row whose array under key holds one Map item, as the SDK may give it. */
    private static AVObject mapRow(final String key, String json) {
        final Map<String, Object> item = JSON.parseObject(json);
        // getJSONArray returns the parsed Map as the one item only for key; any other name returns
        // null, like a row without that array.
        return new AVObject("cook_test") {
            @Override
            public JSONArray getJSONArray(String name) {
                return name.equals(key) ? new JSONArray().put(item) : null;
            }
        };
    }

    @Test
    public void cloudRowsWithMapItemsOrMissingArraysConvert() throws Exception {
        IngreInfo ingre = convert(mapRow("elements", "{name:'钙',content:'23毫克',pinyin:'gai'}"),
                AvObjectConvertHelper::avObject2IngreInfo);
        // No info array was given, so it must convert to an empty list rather than null.
        assertTrue(ingre.getInfo().isEmpty());
        assertEquals("23毫克 gai", ingre.getElements().get(0).getContent() + " " + ingre.getElements().get(0).getPinyin());
        Taboo taboo = convert(mapRow("taboos", "{name:'萝卜',content:'益气',state:2}"),
                AvObjectConvertHelper::avObject2TabooInfo).getTaboos().get(0);
        assertEquals("益气", taboo.getContent());
        assertEquals(2, taboo.getState());
        // An item without state converts to state 0.
        assertEquals(0, convert(mapRow("taboos", "{name:'菠菜'}"), AvObjectConvertHelper::avObject2TabooInfo)
                .getTaboos().get(0).getState());
        CalorieClassify classify = convert(mapRow("classifyList", "{name:'豆类'}"),
                AvObjectConvertHelper::avObject2CalorieInfo).getClassifyList().get(0);
        assertEquals("豆类", classify.getName());
        assertTrue(classify.getCalories().isEmpty());

        // An object with no fields at all: every converter must still return empty lists.
        AVObject empty = new AVObject("cook_calorieinfo");
        assertTrue(convert(empty, AvObjectConvertHelper::avObject2CalorieInfo).getClassifyList().isEmpty());
        assertTrue(convert(empty, AvObjectConvertHelper::avObject2CalorieInfoWithClassifyInfos).getCalorieClassifyInfos().isEmpty());
        assertTrue(convert(empty, AvObjectConvertHelper::avObject2IngreInfo).getElements().isEmpty());
        assertTrue(convert(empty, AvObjectConvertHelper::avObject2TabooInfo).getTaboos().isEmpty());
    }

    /** The rows queryCalorieInfo finds for id. */
    private static List<AVObject> findCalorieInfo(String id) throws Exception {
        // The callback may run on another thread, so the list is handed over through an
        // AtomicReference.
        final AtomicReference<List<AVObject>> result = new AtomicReference<>();
        CloudHelper.queryCalorieInfo(id, new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                result.set(list);
            }
        });
        TestSupport.waitUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void queryCalorieInfoSearchesCategoryForLettersOnlyElseName() throws Exception {
        // Three rows: category gai, name gai with category zz, and category b2.
        for (String row : new String[]{"{name:'钙',category:'gai'}", "{name:'gai',category:'zz'}", "{name:'x',category:'b2'}"}) {
            CloudHelper.saveCalorieInfo(bean(row, CalorieInfo.class), TestSupport.NONE);
        }
        TestSupport.settle();
        // gai is letters only, so category is searched and the row named gai is not found, leaving
        // only 钙.
        List<AVObject> found = findCalorieInfo("gai");
        assertEquals("钙", found.get(0).getString("name"));
        assertEquals(1, found.size());
        // 钙 is not letters only, so name is searched and finds the row whose category is gai.
        assertEquals("gai", findCalorieInfo("钙").get(0).getString("category"));
        // b2 holds a digit, so name is searched, and no row is named b2 even though one has that
        // category.
        assertTrue(findCalorieInfo("b2").isEmpty());
    }
}
