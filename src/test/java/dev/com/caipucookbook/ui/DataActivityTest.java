/*
 * DataActivity shows cloud cook counts for three category groups on three buttons. Tapping a
 * button copies the detail of each cook in that group from the API into cook_make, toasting
 * progress, and adds a SuccessFragment with an empty tag when done. cooks seeds the cloud, start
 * waits for all three counts, and makes counts copied rows through CloudHelper.queryMakes.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.fragment.SuccessFragment;
import dev.com.caipucookbook.helper.CloudHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DataActivity counts the cloud cooks of its three label groups and copies each cook's detail
 * from the API into the cloud's cook_make.
 */
@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static void cooks(String category, int n, String... codes) {
        // Codes are reused in turn: n = 40 with two codes saves 20 cooks with each code, named
        // category plus index.
        for (int i = 0; i < n; i++) {
            Cook cook = new Cook();
            cook.setCategory(category);
            cook.setCode(codes[i % codes.length]);
            cook.setName(category + i);
            CloudHelper.saveCook(cook, TestSupport.NONE);
        }
    }

    /** cook_make rows of the cook, read back through the app's query. */
    private static int makes(String cookid) throws Exception {
        // The list is filled by the callback, so waitUntil knows it has run.
        final List<List<AVObject>> got = new ArrayList<>();
        CloudHelper.queryMakes(cookid, new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                got.add(list);
            }
        });
        TestSupport.waitUntil(() -> !got.isEmpty());
        return got.get(0).size();
    }

    private static DataActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataActivity.class);
        final DataActivity activity = Robolectric.buildActivity(DataActivity.class, intent).setup().get();
        // Waits until all three buttons have replaced their labels with counts.
        TestSupport.waitUntil(() -> text(activity, R.id.save1).startsWith("size=")
                && text(activity, R.id.save2).startsWith("size2=") && text(activity, R.id.save3).startsWith("size3="));
        return activity;
    }

    private static String text(DataActivity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    private static boolean succeeded(DataActivity activity) {
        // The SuccessFragment is looked up by the empty tag the activity adds it under.
        return activity.getSupportFragmentManager().findFragmentByTag("") instanceof SuccessFragment;
    }

    @Test
    public void countsAndCopiesEachGroup() throws Exception {
        cooks("平和质", 40, "70005", "70006");
        cooks("阳虚质", 1, "70007");
        cooks("养颜", 101, "70008"); // more than a page of 100
        cooks("排毒", 1, "70010");
        cooks("减肥", 2, "70011", "70012");
        final DataActivity activity = start();
        // Group 1 counts 平和质 and 阳虚质: 40 + 1 = 41.
        assertEquals("size=41", text(activity, R.id.save1));
        // Group 2 counts 养颜 and 排毒: 101 + 1 = 102, which needs a second page of 100.
        assertEquals("size2=102", text(activity, R.id.save2));
        assertEquals("size3=2", text(activity, R.id.save3));

        activity.findViewById(R.id.save1).performClick();
        TestSupport.waitUntil(() -> succeeded(activity));
        assertEquals("成功1", ShadowToast.getTextOfLatestToast());
        // A progress toast appears after every 20 requests, here at 20 and 40 of the 41 cooks.
        assertTrue(ShadowToast.showedToast("requestIndex1=20") && ShadowToast.showedToast("requestIndex1=40"));
        // Each cook is copied separately, so the 20 cooks sharing 70005 leave 20 rows.
        assertEquals("20 20 1", makes("70005") + " " + makes("70006") + " " + makes("70007"));

        activity.findViewById(R.id.save3).performClick();
        TestSupport.waitUntil(() -> "成功3".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1 1", makes("70011") + " " + makes("70012"));
    }

    @Test
    public void tapWithNothingToCopyDoesNothing() throws Exception {
        DataActivity activity = start();
        // An empty cloud gives zero counts, and the three taps below add no fragment.
        assertEquals("size=0", text(activity, R.id.save1));
        activity.findViewById(R.id.save1).performClick();
        activity.findViewById(R.id.save2).performClick();
        activity.findViewById(R.id.save3).performClick();
        TestSupport.settle();
        assertFalse(succeeded(activity));
    }

    @Test
    public void passesOverCookWithoutDetailAndAdvancesOnlyAfterSave() throws Exception {
        cooks("养颜", 1, "70008");
        cooks("养颜", 1, "70009"); // the API has no detail for it; newest first, so it is asked first
        cooks("排毒", 1, "70010");
        final DataActivity activity = start();
        assertEquals("size2=3", text(activity, R.id.save2));

        // the cloud fails: 70008's save is retried, one main-looper task at a time
        AVOSCloud.setNetworkFailure(true);
        // The toast count starts from this tap, so the loop below waits for three toasts caused by
        // it.
        ShadowToast.reset();
        activity.findViewById(R.id.save2).performClick();
        // Main-looper tasks are run one at a time so the loop can stop at the third toast while
        // the cloud still fails. The loop gives up after 10 seconds.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.shownToastCount() < 3 && System.currentTimeMillis() < end) {
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("err2="));
        AVOSCloud.setNetworkFailure(false);
        TestSupport.waitUntil(() -> succeeded(activity));
        assertEquals("成功2", ShadowToast.getTextOfLatestToast());
        // 70008 has one row despite the retries, 70009 none since the API had no detail for it,
        // and 70010 one.
        assertEquals("1 0 1", makes("70008") + " " + makes("70009") + " " + makes("70010"));
    }
}
