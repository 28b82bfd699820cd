/*
 * Robolectric tests of MenuActivity in both of its modes: a recipe browser started with
 * EXTRA_CATEGORY and a health browser started with EXTRA_FROM. Each screen pairs a left ListView
 * of rows with a fragment in the container, and that fragment holds a ScrollView of titled label
 * grids. The helpers all work on the activity and menu fields that start sets, and each tap idles
 * the main looper and lays out again before the next lookup.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.TestSupport;
import dev.com.caipucookbook.bean.MenuItem;
import dev.com.caipucookbook.fragment.BuYangFragment;
import dev.com.caipucookbook.fragment.MeatFragment;
import dev.com.caipucookbook.fragment.SimpleCateFragment;
import dev.com.caipucookbook.util.UiUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recipe and health category browsers, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Set by start and replaced on each call, so the helpers always refer to the most recently
     * built activity.
     */
    private MenuActivity activity;
    private ListView menu;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        menu = (ListView) activity.findViewById(R.id.menu);
        layout();
    }

    private void layout() {
        // Idling runs posted work, such as a fragment transaction, before layout measures the
        // views.
        ShadowLooper.idleMainLooper();
        TestSupport.layout(activity);
    }

    private void tapRow(int row) {
        menu.performItemClick(menu.getChildAt(row), row, 0);
        layout();
    }

    private Fragment shown() {
        // The fragment in the container, or null when no row was chosen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private ViewGroup sections() {
        // The fragment's root is a ScrollView whose single child holds one view per section.
        return (ViewGroup) ((ScrollView) shown().getView()).getChildAt(0);
    }

    private String title(int section) {
        return ((TextView) sections().getChildAt(section).findViewById(R.id.tv_category_title)).getText().toString();
    }

    /** Taps a label of a section and returns the Intent it started. */
    private Intent tapLabel(int section, int position) {
        GridView grid = (GridView) sections().getChildAt(section).findViewById(R.id.category_gridview);
        // The position is passed as the item id as well.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String target(Intent next) {
        return next.getComponent().getShortClassName();
    }

    private void assertChecked(int row) {
        // A row counts as checked only when it is the given index; passing -1 expects no checked
        // row at all.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            assertEquals("row " + i, i == row, ((MenuItem) menu.getAdapter().getItem(i)).isCheck());
        }
    }

    @Test
    public void recipeBrowserShowsTheCategoryAndOpensCooks() {
        start(new Intent().putExtra("EXTRA_CATEGORY", "肉类"));
        // 肉类 gives 21 rows, checks row 0, and shows MeatFragment with seven sections, from 猪肉 to
        // 其他肉类.
        assertEquals(21, menu.getAdapter().getCount());
        assertChecked(0);
        assertTrue(shown() instanceof MeatFragment);
        assertEquals(7, sections().getChildCount());
        assertEquals("猪肉", title(0));
        assertEquals("其他肉类", title(6));

        // Row 8 is 药食, which shows a SimpleCateFragment with a single section.
        tapRow(8);
        assertChecked(8);
        assertTrue(shown() instanceof SimpleCateFragment);
        assertEquals(1, sections().getChildCount());
        assertEquals("药食", title(0));

        Intent next = tapLabel(0, 1);
        assertEquals(".ui.CookActivity", target(next));
        assertEquals("人参", next.getStringExtra("EXTRA_CATEGORY"));
        // The default passed is true, so false here must come from the Intent itself.
        assertFalse(next.getBooleanExtra("EXTRA_FROM_SEARCH", true));

        ((TextView) activity.findViewById(R.id.search_edit)).setText("鱼香肉丝");
        activity.findViewById(R.id.search_btn).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(".ui.CookActivity", target(next));
        assertEquals("鱼香肉丝", next.getStringExtra("EXTRA_CATEGORY"));
        assertTrue(next.getBooleanExtra("EXTRA_FROM_SEARCH", false));
    }

    @Test
    public void menuAdapterChecksTheRowOfTheExtra() {
        start(new Intent().putExtra("EXTRA_CATEGORY", "药食"));
        assertChecked(8);
        // checked: white, red text, mark shown; the others grey, black, mark hidden
        for (int row : new int[]{8, 0}) {
            View view = menu.getChildAt(row);
            // Row 8 is the checked row and row 0 an unchecked one, so the colours and the mark's
            // visibility are compared for both states.
            assertEquals(Color.parseColor(row == 8 ? "#FFFFFF" : "#EFEFEF"), ((ColorDrawable) view.getBackground()).getColor());
            assertEquals(Color.parseColor(row == 8 ? "#E3170D" : "#000000"), ((TextView) view.findViewById(R.id.tv_content)).getCurrentTextColor());
            assertEquals(row == 8 ? View.VISIBLE : View.INVISIBLE, view.findViewById(R.id.check).getVisibility());
        }

        // no category: row 0; an unknown one: no row and no fragment
        start(new Intent());
        assertChecked(0);
        assertTrue(shown() instanceof MeatFragment);
        start(new Intent().putExtra("EXTRA_CATEGORY", "没有这类"));
        // An unknown category checks no row, and the container is left empty.
        assertChecked(-1);
        assertNull(shown());
    }

    @Test
    public void healthBrowserRoutesLabelsByRow() {
        start(new Intent().putExtra(MenuActivity.EXTRA_FROM, MenuActivity.FROM_YANGSHEN));
        assertEquals("养生分类", activity.getSupportActionBar().getTitle());
        // The health browser has 14 rows and hides the search layout.
        assertEquals(14, menu.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.searchLayout).getVisibility());
        assertChecked(0);
        assertEquals("体质", title(0));
        // In the 体质 section, label 2 opens FitAndAvoidActivity and passes its name as EXTRA_ID.
        Intent next = tapLabel(0, 2);
        assertEquals(".ui.FitAndAvoidActivity", target(next));
        assertEquals("气虚质", next.getStringExtra("EXTRA_ID"));

        // 时辰: the hour's article page at the label's place in the grid
        tapRow(1);
        next = tapLabel(0, 3);
        assertEquals(".ui.NousInfoActivity", target(next));
        // The label's grid position, here 3, is passed on as EXTRA_POSITION, and its label text
        // becomes the toolbar title.
        assertEquals(3, next.getIntExtra("EXTRA_POSITION", -1));
        assertEquals("卯时", next.getStringExtra("EXTRA_TOOLBAR_TITLE"));

        // 补养: its own labels to FitAndAvoid, the nutrient sections to CalorieInfo
        tapRow(11);
        assertTrue(shown() instanceof BuYangFragment);
        assertEquals(".ui.FitAndAvoidActivity", target(tapLabel(0, 0)));
        // Label 1 of each of sections 1 to 3 opens CalorieInfoActivity.
        for (int section = 1; section < 4; section++) {
            assertEquals(".ui.CalorieInfoActivity", target(tapLabel(section, 1)));
        }

        // any other row: FitAndAvoid
        tapRow(12);
        assertEquals(".ui.FitAndAvoidActivity", target(tapLabel(0, 0)));
    }

    @Test
    public void onlyTheLastSectionGetsTheBottomMargin() {
        start(new Intent().putExtra("EXTRA_CATEGORY", "蔬菜"));
        assertEquals(6, sections().getChildCount());
        for (int i = 0; i < 6; i++) {
            // 蔬菜 has six sections, and only the last one (index 5) gets a bottom margin of 10 dp.
            assertEquals("section " + i, i == 5 ? UiUtil.dip2px(10) : 0, bottomMargin(i));
        }
        // SimpleCateFragment adds its section after onCreateView, and sets the margin itself
        tapRow(12);
        // Row 12 shows a single section, and that section gets the same 10 dp margin.
        assertEquals(UiUtil.dip2px(10), bottomMargin(0));
    }

    private int bottomMargin(int section) {
        // This cast assumes the sections sit in a LinearLayout, so their layout params are
        // LinearLayout.LayoutParams.
        return ((LinearLayout.LayoutParams) sections().getChildAt(section).getLayoutParams()).bottomMargin;
    }
}
