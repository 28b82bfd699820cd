/*
 * Drives CookActivity and its parts under Robolectric against seeded cloud and database data.
 * saveCooks, saveIngre and hot build the data, open starts the screen for 排骨, and row, text and
 * shown read laid-out rows back. The tests cover the paged list with its header tiles and footer,
 * click counts written back to the cloud, hot-word groups, search, and retrying a page after a
 * cloud failure. Cloud saves pass TestSupport.NONE, and a settle follows before anything queries
 * them.
 */
package dev.com.caipucookbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.adapter.HotsoItemAdapter;
import dev.com.caipucookbook.adapter.holder.CookHeaderHolder;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.bean.HotSo;
import dev.com.caipucookbook.model.impl.HotSoLoader;
import dev.com.caipucookbook.bean.Ingre;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.model.impl.CookLoader;
import dev.com.caipucookbook.ui.widget.SearchLayout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A category's cooks, header tiles, hot words and search, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CookListTest {

    @Before
    public void setUp() throws Exception {
        // Resets the cloud, database and queues so counts such as the 32 rows below start from
        // nothing.
        TestSupport.reset();
    }

    /** 糖醋排骨1..n of 排骨 (n newest); even ones have burdens, every 5th step pictures. */
    static void saveCooks(int n) throws Exception {
        // For i = 10 this saves code c10, allClick "10", favorites "20", burdens "排骨、醋" (even) and
        // isMakeImg 2 (multiple of 5). For i = 35 the burdens are "" and isMakeImg is 2.
        for (int i = 1; i <= n; i++) {
            Cook c = new Cook();
            c.setName("糖醋排骨" + i);
            c.setCode("c" + i);
            c.setCategory("排骨");
            c.setAllClick("" + i);
            c.setFavorites("" + 2 * i);
            c.setBurdens(i % 2 == 0 ? "排骨、醋" : "");
            c.setIsMakeImg(i % 5 == 0 ? 2 : 1);
            CloudHelper.saveCook(c, TestSupport.NONE);
        }
        // Lets every asynchronous save finish before the caller opens a screen or queries.
        TestSupport.settle();
    }

    static void saveIngre(int hasTaboo) throws Exception {
        // hasTaboo picks the header tiles: 2 shows both tiles and 1 shows only the left one, as
        // the tests assert. The save isn't settled here, so callers settle.
        AVObject o = new AVObject("cook_theingre");
        o.put("category", "排骨");
        o.put("ingreId", "40001");
        o.put("hasTaboo", hasTaboo);
        o.put("imgShow", "http://img.caipu.test/ingre/40001.jpg");
        o.saveInBackground(TestSupport.NONE);
    }

    static HotSo hot(String... words) {
        HotSo h = new HotSo();
        h.setHots(Arrays.asList(words));
        return h;
    }

    /** allClick of a 排骨 cook as the cloud holds it. */
    static String cloudClick(String code) throws Exception {
        // Reads the count through a fresh CookLoader rather than the screen, so it reflects the
        // stored value. Only the loader's first page is searched, and null is returned when the
        // code isn't on it.
        CookLoader loader = new CookLoader("排骨");
        loader.start();
        TestSupport.waitUntil(() -> !loader.isLoading());
        for (Cook c : loader.getItems()) {
            if (code.equals(c.getCode())) return c.getAllClick();
        }
        return null;
    }

    static CookActivity open() {
        // The category must match the 排骨 used by saveCooks, or the list comes back empty.
        Intent i = new Intent(App.get(), CookActivity.class).putExtra(CookActivity.EXTRA_CATEGORY, "排骨");
        return Robolectric.buildActivity(CookActivity.class, i).setup().get();
    }

    /** Lays the screen out until the row at position shows, and returns it. */
    static View row(Activity a, RecyclerView rv, int position) throws Exception {
        // RecyclerView only creates holders for laid-out positions, so the test scrolls and then
        // lays out again on each check until the holder exists.
        rv.scrollToPosition(position);
        TestSupport.waitUntil(() -> {
            TestSupport.layout(a);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        // Rows can be rebound on later layouts, so callers call row again instead of keeping an
        // older view.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsPagesTilesHotWordsAndOpensACook() throws Exception {
        saveCooks(35);
        saveIngre(2);
        CloudHelper.saveHotSo(hot("红烧肉", "鸡翅"), TestSupport.NONE);
        CloudHelper.saveHotSo(hot("鱼香肉丝"), TestSupport.NONE);
        TestSupport.settle();
        CookActivity a = open();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        // 35 cooks give a first page of 30, plus the header and footer rows.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 32); // header, 30 cooks, footer

        View header = row(a, rv, 0);
        assertEquals(rv.getWidth(), header.getWidth());
        assertTrue(shown(header, R.id.header_left) && shown(header, R.id.header_right));
        header.findViewById(R.id.header_right).performClick();
        Intent tile = shadowOf(a).getNextStartedActivity();
        // The right tile starts EffectTabooActivity at position 1 and passes the category and the
        // ingredient row.
        assertEquals(1, tile.getIntExtra(EffectTabooActivity.EXTRA_POSITION, -1));
        assertEquals("排骨", tile.getStringExtra("EXTRA_CATEGORY"));
        assertEquals("40001", ((Ingre) tile.getParcelableExtra("EXTRA_INGRE")).getIngreId());

        View newest = row(a, rv, 1);
        assertEquals(rv.getWidth(), newest.getWidth());
        // Cook 35 is odd, so its empty burdens show the 若干食材 text; 35 clicks and 70 favorites
        // follow from saveCooks. Its isMakeImg of 2 shows tv_indetail, while cook 34's 1 hides it.
        assertEquals("糖醋排骨35|若干食材|35浏览|70收藏", text(newest, R.id.tv_name) + "|"
                + text(newest, R.id.tv_burdens) + "|" + text(newest, R.id.tv_click) + "|" + text(newest, R.id.tv_favorites));
        assertTrue(shown(newest, R.id.tv_indetail));
        View second = row(a, rv, 2);
        assertEquals("排骨、醋", text(second, R.id.tv_burdens));
        assertTrue(!shown(second, R.id.tv_indetail));

        // the count rises in the cloud and in the row, which stays where it was
        second.findViewById(R.id.rootView).performClick();
        // The tap starts CookMakeActivity carrying cook c34, and its count goes from 34 to 35.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("c34", ((Cook) detail.getParcelableExtra(CookMakeActivity.EXTRA_COOK)).getCode());
        // row is called again inside the wait, because the row view can be rebound after the count
        // changes.
        TestSupport.waitUntil(() -> "35浏览".equals(text(row(a, rv, 2), R.id.tv_click)));
        assertEquals("糖醋排骨34", text(row(a, rv, 2), R.id.tv_name));
        assertEquals("35", cloudClick("c34"));

        // the footer loads page 1 (the other 5), then page 2 is empty and it shows its end
        row(a, rv, 31);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 37);
        assertEquals("糖醋排骨1", text(row(a, rv, 35), R.id.tv_name));
        assertTrue(shown(row(a, rv, 36), R.id.rl_refresh_end));
        assertEquals(rv.getWidth(), row(a, rv, 36).getWidth());

        // hot words from the cloud, stored in the DB; refresh shows the next group
        GridView grid = (GridView) a.findViewById(R.id.hotso_girdview);
        assertEquals("红烧肉", grid.getAdapter().getItem(0));
        // Both saved hot groups were copied from the cloud into the database by the time the
        // screen showed them.
        assertEquals(2, DatabaseUtil.getInstance(a).queryHotSo(0, 30).size());
        // Refresh moves the grid to the second group.
        a.findViewById(R.id.iv_refresh).performClick();
        assertEquals("鱼香肉丝", grid.getAdapter().getItem(0));
    }

    @Test
    public void headerTilesFollowTheIngredientRow() throws Exception {
        // hasTaboo 1 leads to only the left tile for 排骨. No row exists for 鸡翅, so that holder
        // shows neither tile.
        saveIngre(1);
        TestSupport.settle();
        // A plain Activity hosts the holders, so they are tested outside CookActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CookHeaderHolder one = new CookHeaderHolder(View.inflate(host, R.layout.cook_header, null));
        one.request("排骨");
        CookHeaderHolder none = new CookHeaderHolder(View.inflate(host, R.layout.cook_header, null));
        none.request("鸡翅");
        TestSupport.waitUntil(() -> shown(one.itemView, R.id.header_left));
        assertTrue(!shown(one.itemView, R.id.header_right));
        one.itemView.findViewById(R.id.header_left).performClick();
        // The left tile opens EffectTabooActivity at position 0.
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra(EffectTabooActivity.EXTRA_POSITION, -1));
        assertTrue(!shown(none.itemView, R.id.header_left) && !shown(none.itemView, R.id.header_right));
    }

    @Test
    public void searchListsMatchingCooks() throws Exception {
        saveCooks(12);
        // The hot word goes straight into the database, so the grid offers it without a cloud
        // save.
        DatabaseUtil.getInstance(App.get()).insertHotSo(hot("糖醋排骨2"));
        CookActivity a = open();
        SearchLayout search = (SearchLayout) a.findViewById(R.id.searchLayout);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        RecyclerView found = (RecyclerView) a.findViewById(R.id.search_recyclerView);
        a.findViewById(R.id.search_btn).performClick();
        // With an empty box the button only shows this hint toast.
        assertEquals("输入菜谱 如:糖醋排骨", ShadowToast.getTextOfLatestToast());

        search.getEdit().setText("排骨1");
        a.findViewById(R.id.search_btn).performClick();
        assertEquals(View.GONE, rv.getVisibility());
        // 排骨1 matches cooks 1, 10, 11 and 12; four rows plus two more make 6, and cook 12 comes
        // first because the newest is listed first.
        TestSupport.waitUntil(() -> found.getAdapter().getItemCount() == 6); // 1, 10..12
        assertEquals("糖醋排骨12", text(row(a, found, 1), R.id.tv_name));
        RecyclerView.Adapter first = found.getAdapter();
        a.findViewById(R.id.search_btn).performClick();
        // Searching the same text again keeps the adapter, while the hot-word search below
        // replaces it.
        assertSame(first, found.getAdapter());

        // a hot word is written into the box and searched; delete clears the box
        ((GridView) a.findViewById(R.id.hotso_girdview)).performItemClick(null, 0, 0);
        assertEquals("糖醋排骨2", search.getEdit().getText().toString());
        assertNotSame(first, found.getAdapter());
        // 糖醋排骨2 matches only cook 2, which gives 3 rows.
        TestSupport.waitUntil(() -> found.getAdapter().getItemCount() == 3);
        search.getDel().performClick();
        assertEquals("", search.getEdit().getText().toString());
        // Clearing the box brings back the category list.
        assertEquals(View.VISIBLE, rv.getVisibility());

        // no match: an empty page, and the footer shows its end
        search.getEdit().setText("鱼香");
        a.findViewById(R.id.search_btn).performClick();
        // With no match, position 1 is already the footer, in its end state.
        assertTrue(shown(row(a, found, 1), R.id.rl_refresh_end));

        // opened from search: a tap raises the cook's count in the cloud and in its row
        CookActivity s = Robolectric.buildActivity(CookActivity.class, new Intent(App.get(), CookActivity.class)
                .putExtra(CookActivity.EXTRA_FROM_SEARCH, true).putExtra(CookActivity.EXTRA_CATEGORY, "排骨1")).setup().get();
        RecyclerView list = (RecyclerView) s.findViewById(R.id.search_recyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        row(s, list, 2).findViewById(R.id.rootView).performClick();
        TestSupport.waitUntil(() -> "12浏览".equals(text(row(s, list, 2), R.id.tv_click)));
        assertEquals("糖醋排骨11", text(row(s, list, 2), R.id.tv_name));
        assertEquals("12", cloudClick("c11"));
    }

    @Test
    public void cloudFailureShowsErrorFooterAndRetryLoadsTheFailedPage() throws Exception {
        saveCooks(1);
        // The failure is switched on before open, so the first page query fails and the footer at
        // position 1 shows its error area.
        AVOSCloud.setNetworkFailure(true);
        CookActivity a = open();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        TestSupport.settle();
        View footer = row(a, rv, 1);
        assertTrue(shown(footer, R.id.rl_more_error));
        AVOSCloud.setNetworkFailure(false);
        footer.findViewById(R.id.rl_more_error).performClick();
        // After the tap retries the failed page, the rows are header, cook 1 and footer, making 3.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("糖醋排骨1", text(row(a, rv, 1), R.id.tv_name));
    }

    @Test
    public void hotWordsComeFromTheDbFirstAndCycleGroupByGroup() throws Exception {
        // The two groups stored in the database come before the cloud's 云端 group, which the
        // assertions below never see.
        DatabaseUtil.getInstance(App.get()).insertHotSo(hot("红烧肉", "鸡翅"));
        DatabaseUtil.getInstance(App.get()).insertHotSo(hot("鱼香肉丝"));
        CloudHelper.saveHotSo(hot("云端"), TestSupport.NONE);
        TestSupport.settle();
        HotsoItemAdapter adapter = new HotsoItemAdapter(App.get());
        adapter.start();
        assertEquals("红烧肉", adapter.getItem(0));
        adapter.nextPage();
        assertEquals("鱼香肉丝", adapter.getItem(0));
        // every group used: the loader runs again and the first group shows again
        adapter.nextPage();
        // After the last group, nextPage reloads, and the settle lets that load finish before the
        // first group is checked again.
        TestSupport.settle();
        assertEquals(Arrays.asList("红烧肉", "鸡翅"), Arrays.asList(adapter.getItem(0), adapter.getItem(1)));
        // a page from the DB ends the loading
        HotSoLoader loader = new HotSoLoader();
        loader.start();
        assertEquals(2, loader.getCount());
        // Right after start, with no settle, the loader already holds the 2 database groups and
        // has stopped loading.
        assertFalse(loader.isLoading());
    }
}
