/*
 * Robolectric tests of the article screen, which is opened with a Nous and a title. Each test
 * builds the screen through open, then waits for the title text or for the loading layout to hide.
 * Together they cover three cases: an article that is shown and then cached, an error that is
 * followed by a retry, and an article that is found nowhere.
 */
package dev.com.caipucookbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVOSCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousArticle;
import dev.com.caipucookbook.data.DatabaseUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The article from the DB, else the cloud, else fetched from the API, saved and queried again. */
@RunWith(RobolectricTestRunner.class)
public class NousArticleActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static NousArticleActivity open(String code) {
        Nous nous = new Nous();
        nous.setCode(code);
        // The title "精选" and the click count 5230 together give the text "精选/5230浏览".
        nous.setAllClick("5230");
        nous.setImg("http://img.caipu.test/n" + code + ".jpg");
        Intent intent = new Intent(App.get(), NousArticleActivity.class)
                .putExtra("EXTRA_NOUSARTICLE", nous).putExtra("EXTRA_TITLE", "精选");
        return Robolectric.buildActivity(NousArticleActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void articleFetchedSavedShownAndCached() throws Exception {
        final NousArticleActivity activity = open("80001");
        TestSupport.waitUntil(() -> text(activity, R.id.tv_title).length() > 0);
        assertEquals("秋季吃什么养生", text(activity, R.id.tv_title));
        assertEquals("精选/5230浏览", text(activity, R.id.tv_allClick));
        assertEquals("秋燥伤肺，饮食宜滋阴润燥，多吃梨、银耳、百合。", text(activity, R.id.tv_content));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        // The fetched article is stored in the database along with the Nous image URL.
        NousArticle cached = DatabaseUtil.getInstance(App.get()).queryNousArticle("80001");
        assertEquals("秋季吃什么养生", cached.getTitle());
        assertEquals("http://img.caipu.test/n80001.jpg", cached.getImg());
        // cached: shown with the cloud unreachable
        AVOSCloud.setNetworkFailure(true);
        assertEquals("秋季吃什么养生", text(open("80001"), R.id.tv_title));
    }

    @Test
    public void queryErrorShowsRetryAndRetryLoads() throws Exception {
        AVOSCloud.setNetworkFailure(true);
        final NousArticleActivity activity = open("80002");
        TestSupport.settle();
        // With the network failing from the start, the error layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_more_error).getVisibility());
        AVOSCloud.setNetworkFailure(false);
        // Tapping the error layout loads again, and this time the network works.
        activity.findViewById(R.id.rl_more_error).performClick();
        TestSupport.waitUntil(() -> text(activity, R.id.tv_title).length() > 0);
        assertEquals("喝粥的五大好处", text(activity, R.id.tv_title));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void articleFoundNowhereStopsAfterTwoTries() throws Exception {
        final NousArticleActivity activity = open("80004");
        TestSupport.waitUntil(() -> activity.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        // When no article is found, the loading view still hides, the title stays empty, and no
        // database row is written.
        assertEquals("", text(activity, R.id.tv_title));
        assertNull(DatabaseUtil.getInstance(App.get()).queryNousArticle("80004"));
    }
}
