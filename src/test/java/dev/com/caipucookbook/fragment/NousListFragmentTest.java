/*
 * Hosts NousListFragment for a label in a bare FragmentActivity and checks it against the cloud
 * store and the API server. Rows come from the cloud through NousLoader pages, plus a footer row.
 * A pull calls onRefresh, which fetches the label's list from the API, saves items the cloud lacks
 * and swaps in a new adapter only when something was saved. host, pull and row wrap the fragment,
 * while cloud and save read and write the store through CloudHelper. AVOSCloud.setNetworkFailure
 * and a null active network simulate the two failure cases.
 */
package dev.com.caipucookbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.model.impl.NousLoader;
import dev.com.caipucookbook.ui.NousArticleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A label's articles from the cloud (NousLoader pages); pull to refresh saves the API's new ones and reloads. */
@RunWith(RobolectricTestRunner.class)
public class NousListFragmentTest {

    /**
     * Each host call replaces all four fields, so later helpers act on the fragment hosted last.
     */
    private FragmentActivity activity;
    private NousListFragment fragment;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void host(String label) {
        fragment = NousListFragment.newInstance(label);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        // Runs the commit at once, so getView is non-null on the next line.
        activity.getSupportFragmentManager().executePendingTransactions();
        recyclerView = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) fragment.getView().findViewById(R.id.swiperefresh);
    }

    private void pull() throws Exception {
        // onRefresh is called directly, so the spinner is switched on here as a swipe would. The
        // wait ends once the fragment turns it off.
        refreshLayout.setRefreshing(true);
        fragment.onRefresh();
        TestSupport.waitUntil(() -> !refreshLayout.isRefreshing());
        // Lets the adapter swap and any saves posted after the spinner stops finish before asserts
        // read the list.
        TestSupport.settle();
    }

    /** Lays the screen out and returns the row at position. */
    private View row(int position) {
        View root = activity.getWindow().getDecorView();
        // A 3000 px tall layout places every row these tests read;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /** The label's cloud rows, newest first: their nousid and allClick. */
    private static List<String> cloud(String label) throws Exception {
        final List<String> rows = new ArrayList<>();
        final boolean[] done = {false};
        // Reads up to 100 rows from offset 0, enough for every label used here.
        CloudHelper.queryNousList(label, 0, 100, new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                for (AVObject row : list) {
                    // Each row becomes "nousid:allClick", for example "80003:8841", so lists
                    // compare as plain strings.
                    rows.add(row.getString("nousid") + ":" + row.getString("allClick"));
                }
                done[0] = true;
            }
        });
        TestSupport.waitUntil(() -> done[0]);
        return rows;
    }

    private static void save(String label, String code, String content) throws Exception {
        Nous nous = new Nous();
        nous.setCode(code);
        nous.setTitle("文章" + code);
        nous.setContent(content);
        nous.setAllClick("41");
        final boolean[] saved = {false};
        CloudHelper.saveNous(label, nous, new SaveCallback() {
            @Override
            public void done(AVException e) {
                // Counts only an error-free save. A failed save leaves the flag false, and
                // waitUntil fails after 10 s.
                saved[0] = e == null;
            }
        });
        TestSupport.waitUntil(() -> saved[0]);
    }

    @Test
    public void listRefreshesFromApiAndTapOpensArticle() throws Exception {
        save("精选", "80004", "香哈小贴士");
        save("精选", "80005", "香哈头条");
        // cloud down: the footer alone shows its error row; its retry loads the list
        AVOSCloud.setNetworkFailure(true);
        host("精选");
        TestSupport.settle();
        View error = row(0).findViewById(R.id.rl_more_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        AVOSCloud.setNetworkFailure(false);
        error.performClick();
        // 3 is the two saved articles plus the footer.
        TestSupport.waitUntil(() -> recyclerView.getAdapter().getItemCount() == 3);
        // 80005 was saved after 80004, so it comes first.
        assertEquals("文章80005", text(0, R.id.tv_title));
        assertEquals(recyclerView.getWidth(), row(0).getWidth());
        assertEquals("小贴士", text(1, R.id.tv_content));

        RecyclerView.Adapter before = recyclerView.getAdapter();
        pull();
        // page 1 of type=new: 80001-80003 saved and the list reloaded
        assertNotSame(before, recyclerView.getAdapter());
        // The three API items sit ahead of the two saved earlier, with the click counts the API
        // gave them.
        assertEquals(Arrays.asList("80003:8841", "80002:4102", "80001:5230", "80005:41", "80004:41"), cloud("精选"));
        // Five articles plus the footer.
        assertEquals(6, recyclerView.getAdapter().getItemCount());
        assertEquals("隔夜菜到底能不能吃", text(0, R.id.tv_title));

        recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NousArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("精选", next.getStringExtra("EXTRA_TITLE"));
        assertEquals("80004", ((Nous) next.getParcelableExtra("EXTRA_NOUSARTICLE")).getCode());
        // The tap raises the click count from 41 to 42 both on screen and in the cloud row.
        TestSupport.waitUntil(() -> "42浏览".equals(text(4, R.id.tv_allClick)));
        assertEquals("文章80004", text(4, R.id.tv_title));
        assertEquals("80004:42", cloud("精选").get(4));
    }

    @Test
    public void refreshAsksTheLabelsListAndSavesOnlyNewItems() throws Exception {
        host("健康养生");
        pull();
        assertEquals(Arrays.asList("80008:1760", "80007:2988", "80006:3620"), cloud("健康养生"));
        RecyclerView.Adapter loaded = recyclerView.getAdapter();
        // A second pull finds nothing new: no duplicate rows, and the same adapter stays.
        pull();
        // nothing new: no second copy, no reload
        assertEquals(3, cloud("健康养生").size());
        assertSame(loaded, recyclerView.getAdapter());

        host("烹饪技巧");
        pull();
        // Each label's pull saves only that label's API list. For "美食杂谈" that list saves nothing.
        assertEquals(2, cloud("烹饪技巧").size());
        host("美食杂谈");
        pull();
        assertEquals(0, cloud("美食杂谈").size());

        // offline: the spinner only stops
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host("精选");
        refreshLayout.setRefreshing(true);
        fragment.onRefresh();
        // Advances the main looper clock 700 ms, so work the fragment posted with a delay up to
        // then runs.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        TestSupport.settle();
        assertFalse(refreshLayout.isRefreshing());
        assertEquals(0, cloud("精选").size());
    }

    private static void load(final NousLoader loader) throws Exception {
        // Each start loads the next page; the wait ends when that load finishes.
        loader.start();
        TestSupport.waitUntil(() -> !loader.isLoading());
    }

    @Test
    public void loaderPagesAppendUntilAnEmptyPageOrAnError() throws Exception {
        for (int i = 0; i < 31; i++) {
            // Codes run from "81000" to "81030", 31 articles in all.
            save("烹饪技巧", "8" + (1000 + i), "");
        }
        NousLoader loader = new NousLoader("烹饪技巧");
        load(loader);
        // The first page holds 30 articles, newest first, so 81030 leads and 81000 is left over.
        assertEquals(30, loader.getCount());
        assertEquals("81030", loader.getItem(0).getCode());
        assertTrue(loader.hasMore());
        load(loader);
        // The second page adds the one remaining article at index 30. hasMore stays true until a
        // page comes back empty.
        assertEquals(31, loader.getCount());
        assertEquals("81000", loader.getItem(30).getCode());
        assertTrue(loader.hasMore());
        load(loader);
        assertEquals(31, loader.getCount());
        // The third page is empty, so the count stays 31 and hasMore turns false.
        assertFalse(loader.hasMore());

        NousLoader failing = new NousLoader("烹饪技巧");
        AVOSCloud.setNetworkFailure(true);
        // With the network failing, the first load ends in the error state and stops further
        // paging.
        load(failing);
        assertTrue(failing.inErrorState());
        assertFalse(failing.hasMore());
    }
}
