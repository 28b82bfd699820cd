/*
 * Opens CookMakeActivity with a Cook in its intent and checks the detail it shows. In one test the
 * detail is stored in the cloud; in the other it must come from the API after a failed first
 * attempt. open builds the cook with fixed counts and returns the decor view, and row binds one
 * list row through its adapter to read two texts.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.avos.avoscloud.AVOSCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.bean.Cook;
import dev.com.caipucookbook.bean.CookMake;
import dev.com.caipucookbook.bean.Make;
import dev.com.caipucookbook.bean.MakeInfo;
import dev.com.caipucookbook.helper.CloudHelper;

import static dev.com.caipucookbook.ui.CookListTest.shown;
import static dev.com.caipucookbook.ui.CookListTest.text;
import static org.junit.Assert.*;

/** A cook's detail from the cloud, else fetched from the API, saved and queried again. */
@RunWith(RobolectricTestRunner.class)
public class CookMakeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * allClick 12 and favorites 3 are what the screen joins into 12浏览/3收藏.
     */
    static View open(String code) {
        Cook c = new Cook();
        c.setName("糖醋排骨");
        c.setCode(code);
        c.setAllClick("12");
        c.setFavorites("3");
        Intent i = new Intent(App.get(), CookMakeActivity.class).putExtra(CookMakeActivity.EXTRA_COOK, c);
        return Robolectric.buildActivity(CookMakeActivity.class, i).setup().get().getWindow().getDecorView();
    }

    /** Two text views of row p of a list, joined by "|". */
    static String row(View root, int listId, int p, int id1, int id2) {
        ListView list = (ListView) root.findViewById(listId);
        // getView with a null convertView inflates and binds a fresh row, so rows can be read
        // without laying out the ListView.
        View v = list.getAdapter().getView(p, null, list);
        return text(v, id1) + "|" + text(v, id2);
    }

    @Test
    public void showsTheStoredRecipe() throws Exception {
        MakeInfo info = new MakeInfo();
        info.setName("猪排骨");
        info.setContent("500克");
        Make step = new Make();
        step.setNum("1");
        step.setInfo("排骨焯水。");
        CookMake make = new CookMake();
        make.setCookid("c9");
        make.setImg("http://img.caipu.test/caipu/c9.jpg");
        make.setHealthStr("酸甜开胃。");
        make.setMakeInfos(Collections.singletonList(info));
        make.setMakes(Collections.singletonList(step));
        // The detail is saved and settled before open, so the activity's cloud query finds it.
        CloudHelper.saveCookMake(make, TestSupport.NONE);
        TestSupport.settle();

        View root = open("c9");
        TestSupport.waitUntil(() -> "糖醋排骨".equals(text(root, R.id.tv_cookname)));
        assertTrue(shown(root, R.id.iv));
        assertEquals("12浏览/3收藏", text(root, R.id.tv_allClick));
        assertEquals("养生必读|酸甜开胃。", text(root, R.id.tv_health) + "|" + text(root, R.id.tv_healthstr));
        assertEquals("用料", text(root, R.id.tv_makestr));
        assertEquals("猪排骨|500克", row(root, R.id.makeInfoList, 0, R.id.tv_content, R.id.tv_use));
        assertEquals("做法", text(root, R.id.tv_makes));
        assertEquals("1|排骨焯水。", row(root, R.id.makesList, 0, R.id.tv_num, R.id.tv_content));
        // No remark was set, so both remark views stay hidden, and the loading area is gone once
        // the detail is shown.
        assertFalse(shown(root, R.id.tv_remark) || shown(root, R.id.tv_remarkstr) || shown(root, R.id.loading_layout));
    }

    @Test
    public void fetchesFromTheApiRetriesAfterAnErrorAndStopsAfterThreeTries() throws Exception {
        // The cloud fails during open, so the loading area shows its error view until the tap
        // below retries.
        AVOSCloud.setNetworkFailure(true);
        View root = open("70001");
        TestSupport.settle();
        assertTrue(shown(root, R.id.loading_layout) && shown(root, R.id.rl_more_error));
        AVOSCloud.setNetworkFailure(false);
        root.findViewById(R.id.rl_more_error).performClick();
        TestSupport.waitUntil(() -> "做法".equals(text(root, R.id.tv_makes)));
        // The retry fetches 70001, whose detail has 4 steps and a remark.
        assertEquals(4, ((ListView) root.findViewById(R.id.makesList)).getAdapter().getCount());
        assertEquals("猪排骨|500克", row(root, R.id.makeInfoList, 0, R.id.tv_content, R.id.tv_use));
        assertEquals("糖色不要炒过头，起小泡呈琥珀色即可。", text(root, R.id.tv_remarkstr));
        assertFalse(shown(root, R.id.loading_layout));

        // no detail in the cloud nor the API: the loading area goes after the third query
        View none = open("70004");
        TestSupport.waitUntil(() -> !shown(none, R.id.loading_layout));
        // Nothing was ever bound, so the name stays empty.
        assertEquals("", text(none, R.id.tv_cookname));
    }
}
