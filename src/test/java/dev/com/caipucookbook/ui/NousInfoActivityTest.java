/*
 * Drives NousInfoActivity under Robolectric with hour data placed in the local database and in the
 * cloud store, then checks what each ViewPager page shows. The first test puts one hour in the DB
 * and one only in the cloud, and leaves a third hour empty. It then follows a header click and an
 * article click to the next started activity. The second test makes the network fail so a page
 * shows its retry row, restores the network, and removes the page before the retried answer lands,
 * checking that the answer still reaches the DB.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.SaveCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.adapter.ViewPagerAdapter;
import dev.com.caipucookbook.bean.Nous;
import dev.com.caipucookbook.bean.NousInfo;
import dev.com.caipucookbook.data.DBHelper;
import dev.com.caipucookbook.data.DatabaseUtil;
import dev.com.caipucookbook.helper.CloudHelper;
import dev.com.caipucookbook.ui.widget.CategoryHeader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 时辰养生, a page per double-hour: DB first, then the cloud (then cached), else retry. */
@RunWith(RobolectricTestRunner.class)
public class NousInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Builds an hour's NousInfo whose subtitle and info come from name, with one Nous per code
     * titled 文章 plus that code; info("卯时", "80001", "80002") gives two articles, which with the
     * header make the three list rows the first test expects.
     */
    private static NousInfo info(String name, String... codes) {
        NousInfo info = new NousInfo();
        info.setName(name);
        info.setSubtitle(name + "经当令");
        info.setInfo(name + "宜静养");
        Nous[] nouses = new Nous[codes.length];
        for (int i = 0; i < codes.length; i++) {
            nouses[i] = new Nous();
            nouses[i].setCode(codes[i]);
            nouses[i].setTitle("文章" + codes[i]);
        }
        info.setNouses(Arrays.asList(nouses));
        return info;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void hourPagesShowInfoFromDbOrCloudAndOpenArticle() throws Exception {
        NousInfo cached = info("寅时", "80006");
        // Inserted twice under the same name with changed info: the page must show the second
        // text, and the row count checked below allows only one 寅时 row, so the second insert
        // replaces the first.
        DatabaseUtil.getInstance(App.get()).insertNousInfo(cached);
        cached.setInfo("寅时熟睡");
        DatabaseUtil.getInstance(App.get()).insertNousInfo(cached);
        final AtomicBoolean saved = new AtomicBoolean();
        CloudHelper.saveNousInfo(info("卯时", "80001", "80002"), new SaveCallback() {
            @Override
            public void done(AVException e) {
                saved.set(e == null);
            }
        });
        // The save's callback is posted rather than run inside the call, so the test waits for it
        // before opening the screen; otherwise the cloud page could query before the row exists.
        TestSupport.waitUntil(saved::get);

        // Position 3 selects 卯时, the page saved to the cloud; page 2 is 寅时 from the DB, and page 4
        // has no data anywhere.
        Intent intent = new Intent(App.get(), NousInfoActivity.class)
                .putExtra("EXTRA_POSITION", 3).putExtra("EXTRA_TOOLBAR_TITLE", "时辰");
        NousInfoActivity activity = Robolectric.buildActivity(NousInfoActivity.class, intent).setup().get();
        assertEquals("时辰", activity.getSupportActionBar().getTitle());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tabanim_viewpager);
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        assertEquals(12, adapter.getCount());
        assertEquals(3, pager.getCurrentItem());
        assertEquals("卯时", adapter.getPageTitle(3));
        final View dbPage = adapter.getItem(2).getView();
        final View cloudPage = adapter.getItem(3).getView();
        View emptyPage = adapter.getItem(4).getView();
        final ListView dbList = (ListView) dbPage.findViewById(R.id.listview);
        final ListView list = (ListView) cloudPage.findViewById(R.id.listview);
        // Each page loads asynchronously and its list adapter is set only once data arrives, so
        // both lists are awaited and pending work is settled before asserting.
        TestSupport.waitUntil(() -> list.getAdapter() != null && dbList.getAdapter() != null);
        TestSupport.settle();

        assertEquals("寅时熟睡", text(dbPage, R.id.tv_content));
        // Two rows on the DB page: the header plus the single article 80006.
        assertEquals(2, dbList.getAdapter().getCount());
        assertEquals("卯时", text(cloudPage, R.id.tv_name));
        assertEquals("卯时经当令", text(cloudPage, R.id.tv_subtitle));
        assertEquals("卯时宜静养", text(cloudPage, R.id.tv_content));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("卯时养生知识", ((CategoryHeader) list.getAdapter().getView(0, null, list)).getHeader().getText().toString());
        // one row per hour: 寅时 and the cached 卯时
        assertEquals(2, DatabaseUtil.getInstance(App.get()).rawQuery("select name from " + DBHelper.TABLE_NOUSINFO, null).getCount());
        // nothing in the DB nor the cloud: the retry row
        assertEquals(View.VISIBLE, emptyPage.findViewById(R.id.rl_more_error).getVisibility());

        // Row 0 is the CategoryHeader, so clicking it must start nothing; row 2 is the second
        // article, code 80002, which opens NousArticleActivity.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NousArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("健康养生", next.getStringExtra("EXTRA_TITLE"));
        assertEquals("80002", ((Nous) next.getParcelableExtra("EXTRA_NOUSARTICLE")).getCode());
    }

    @Test
    public void pageClosedBeforeItsCloudAnswerDoesNotCrash() throws Exception {
        // With the network failing, the cloud query for 卯时 answers an error, so the page falls
        // back to its retry row.
        AVOSCloud.setNetworkFailure(true);
        Intent intent = new Intent(App.get(), NousInfoActivity.class)
                .putExtra("EXTRA_POSITION", 3).putExtra("EXTRA_TOOLBAR_TITLE", "时辰");
        NousInfoActivity activity = Robolectric.buildActivity(NousInfoActivity.class, intent).setup().get();
        Fragment page = ((ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.tabanim_viewpager)).getAdapter()).getItem(3);
        final View retry = page.getView().findViewById(R.id.rl_more_error);
        TestSupport.waitUntil(retry::isShown);
        AVOSCloud.setNetworkFailure(false);
        // The data is stored only now, so the one way it can reach the DB is the retry clicked
        // below.
        CloudHelper.saveNousInfo(info("卯时", "80001"), TestSupport.NONE);
        TestSupport.settle();
        // retry, then the page leaves before the answer arrives; the answer is still cached
        retry.performClick();
        activity.getSupportFragmentManager().beginTransaction().remove(page).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        TestSupport.waitUntil(() -> DatabaseUtil.getInstance(App.get())
                .rawQuery("select name from " + DBHelper.TABLE_NOUSINFO, null).getCount() == 1);
        // There is no assertion after this: the test passes as long as the late answer, delivered
        // after the fragment was removed, throws nothing.
        TestSupport.settle();
    }
}
