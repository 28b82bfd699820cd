/*
 * Robolectric tests of the main screen and of Tools.getRandom, which picks distinct items from a
 * list. The screen test walks one built activity through its nine-cell category grid, the search
 * box and the back-key exit Snackbar, reading started Intents through the shadow activity.
 * Rebinding the ninth cell checks that grid cells are reused without stacking images.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.util.Tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, its grid, search box and exit Snackbar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void mainScreenOpensCategoriesSearchesAndExits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second activity, a MenuActivity, is built so the test can show that the exit action
        // finishes it as well.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The laid-out root is kept because the Snackbar's views are found under it.
        View root = TestSupport.layout(main);
        assertEquals("菜谱", main.getSupportActionBar().getTitle());

        // 9 distinct labels of the menus; the 9th cell shows the more image and no text
        GridView grid = (GridView) main.findViewById(R.id.top_gridview);
        // The grid has nine cells, each with a different label, and every label comes from
        // CategoryDatas.getMenus.
        assertEquals(9, grid.getChildCount());
        HashSet<String> labels = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            labels.add((String) grid.getAdapter().getItem(i));
        }
        assertEquals(9, labels.size());
        assertTrue(CategoryDatas.getMenus().containsAll(labels));
        // Cell 8 is the more cell; its image is its last child.
        ViewGroup more = (ViewGroup) grid.getChildAt(8);
        assertEquals("", ((TextView) more.findViewById(R.id.tv_content)).getText().toString());
        ImageView iv = (ImageView) more.getChildAt(more.getChildCount() - 1);
        assertEquals(R.mipmap.list_more_n, shadowOf(iv.getDrawable()).getCreatedFromResId());
        // binding the 9th cell again keeps one image; the cell reused for a label hides it
        int children = more.getChildCount();
        grid.getAdapter().getView(8, more, grid);
        // Binding cell 8 again leaves the child count unchanged, so a second image is not added.
        assertEquals(children, more.getChildCount());
        grid.getAdapter().getView(3, more, grid);
        assertEquals(View.GONE, iv.getVisibility());
        assertEquals(grid.getAdapter().getItem(3), ((TextView) more.findViewById(R.id.tv_content)).getText().toString());

        // Tapping a label cell opens MenuActivity with that label as EXTRA_CATEGORY.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(".ui.MenuActivity", next.getComponent().getShortClassName());
        assertEquals(grid.getAdapter().getItem(2), next.getStringExtra("EXTRA_CATEGORY"));
        grid.performItemClick(grid.getChildAt(8), 8, 8);
        // The more cell passes an empty category.
        assertEquals("", shadowOf(main).getNextStartedActivity().getStringExtra("EXTRA_CATEGORY"));

        // search: empty gives the hint, a keyword opens the cook list as a search
        main.findViewById(R.id.search_btn).performClick();
        assertEquals("输入菜谱 如:糖醋排骨", ShadowToast.getTextOfLatestToast());
        // An empty search only shows the hint toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        ((TextView) main.findViewById(R.id.search_edit)).setText("糖醋排骨");
        main.findViewById(R.id.search_btn).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(".ui.CookActivity", next.getComponent().getShortClassName());
        assertEquals("糖醋排骨", next.getStringExtra("EXTRA_CATEGORY"));
        assertTrue(next.getBooleanExtra("EXTRA_FROM_SEARCH", false));

        // Back: the exit Snackbar; its action finishes every open activity
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The Snackbar is shown through the main looper, so it is idled before the Snackbar's
        // views are looked up.
        ShadowLooper.idleMainLooper();
        TextView text = (TextView) root.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("确定要退出吗?", text.getText().toString());
        TextView action = (TextView) root.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("退出", action.getText().toString());
        action.performClick();
        assertTrue(main.isFinishing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void getRandomGivesNDistinctItems() {
        List<String> menus = CategoryDatas.getMenus();
        // The pick is random, so it is repeated 20 times; a set of size 9 shows that no item was
        // picked twice.
        for (int i = 0; i < 20; i++) {
            HashSet<String> picked = new HashSet<>(Tools.getRandom(menus, 9));
            assertEquals(9, picked.size());
            assertTrue(menus.containsAll(picked));
        }
        // fewer items than asked: all of them, each once
        List<String> two = Tools.getRandom(Arrays.asList("a", "b"), 9);
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(two));
        assertEquals(2, two.size());
    }
}
