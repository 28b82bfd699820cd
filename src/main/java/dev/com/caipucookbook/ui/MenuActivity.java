/*
 * Two-pane category browser: a left ListView of MenuItem rows, and a container on the right whose
 * fragment follows the checked row. The from extra, read in initViews, picks between a recipe
 * table of 21 positions and a health table of 14 positions. Each table maps a row to a dedicated
 * fragment or to SimpleCateFragment with a fixed category name. Clicking a new row moves the check
 * mark, stores the row in index, scrolls the list toward a fixed line under the toolbar and search
 * box, and swaps the fragment. toNext is public and reads from and index to pick the next
 * activity, so its route depends on which row is checked.
 */
package dev.com.caipucookbook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import dev.com.caipucookbook.R;
import dev.com.caipucookbook.adapter.MenuAdapter;
import dev.com.caipucookbook.bean.MenuItem;
import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.fragment.BeanFragment;
import dev.com.caipucookbook.fragment.BuYangFragment;
import dev.com.caipucookbook.fragment.EggMilkFragment;
import dev.com.caipucookbook.fragment.FishFragment;
import dev.com.caipucookbook.fragment.FisheriesFragment;
import dev.com.caipucookbook.fragment.FruitFragment;
import dev.com.caipucookbook.fragment.MeatFragment;
import dev.com.caipucookbook.fragment.MixedRiceFragment;
import dev.com.caipucookbook.fragment.OtherFragment;
import dev.com.caipucookbook.fragment.SimpleCateFragment;
import dev.com.caipucookbook.fragment.VegetableFragment;
import dev.com.caipucookbook.ui.widget.SearchLayout;
import dev.com.caipucookbook.util.Tools;
import dev.com.caipucookbook.util.UiUtil;

public class MenuActivity extends SwipeBackActivity {
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final int FROM_SHIPU = 1;
    public static final int FROM_YANGSHEN = 2;
    /**
     * This scroll target line is computed once, on the first row click that has a view. Because
     * the field is static, the value is kept for later instances of this activity in the same
     * process.
     */
    public static int top;
    private ListView menu;
    private View parentView;
    private SearchLayout searchLayout;
    private MenuAdapter adapter;
    /**
     * The checked row, starting at 0. replace updates it, the click listener compares against it,
     * and toNext routes by it.
     */
    private int index = 0;//当前index
    /**
     * Taken from EXTRA_CATEGORY; MainActivity sends an empty string here for its last grid cell.
     */
    public String category;
    /**
     * Stays 0 until initViews reads the intent, after which it is FROM_SHIPU unless the caller
     * sent another value.
     */
    public int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeBack(R.layout.menu_layout);
        initViews();
        refresh();
    }

    private void refresh() {
        adapter = new MenuAdapter(this);
        menu.setAdapter(adapter);
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the row that is already checked does nothing, so the same fragment is
                // never rebuilt twice in a row.
                if (index != position) {
                    ((MenuItem) adapter.getItem(index)).setCheck(false);
                    ((MenuItem) adapter.getItem(position)).setCheck(true);
                    // The adapter is refreshed after both check flags change, so the list redraws
                    // once with the new check mark.
                    adapter.notifyDataSetChanged();
                    replace(position, view);
                }
            }
        });
    }

    private void smoothScrollBy(final int y) {
        // The scroll waits 100 ms via App.get().postDelayed and then runs over 20 ms. y is in
        // pixels, and a negative value scrolls the other way.
        App.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                menu.smoothScrollBy(y, 20);
            }
        }, 100);
    }

    private int getTop() {
        // Adds the toolbar height, the search box height and the search box's top and bottom
        // padding. These are measured sizes, so they read as 0 before the first layout pass.
        return toolbar.getMeasuredHeight() + searchLayout.getMeasuredHeight() + searchLayout.getPaddingBottom() + searchLayout.getPaddingTop();
    }

    /**
     * Each call commits its own replace into R.id.container. Rows 8, 9 and 11 to 20 use
     * SimpleCateFragment with a fixed name, and the others use dedicated fragment classes. A
     * position above 20 opens a transaction but never commits it, so the current fragment stays.
     */
    private void beginTransactionFromCook(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (position == 0) {
            ft.replace(R.id.container, new MeatFragment()).commit();
        } else if (position == 1) {
            ft.replace(R.id.container, new EggMilkFragment()).commit();
        } else if (position == 2) {
            ft.replace(R.id.container, new FishFragment()).commit();
        } else if (position == 3) {
            ft.replace(R.id.container, new FisheriesFragment()).commit();
        } else if (position == 4) {
            ft.replace(R.id.container, new VegetableFragment()).commit();
        } else if (position == 5) {
            ft.replace(R.id.container, new BeanFragment()).commit();
        } else if (position == 6) {
            ft.replace(R.id.container, new FruitFragment()).commit();
        } else if (position == 7) {
            ft.replace(R.id.container, new MixedRiceFragment()).commit();
        } else if (position == 8) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("药食")).commit();
        } else if (position == 9) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("调味品")).commit();
        } else if (position == 10) {
            ft.replace(R.id.container, new OtherFragment()).commit();
        } else if (position == 11) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("菜式")).commit();
        } else if (position == 12) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("菜系")).commit();
        } else if (position == 13) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("特色")).commit();
        } else if (position == 14) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("烘焙")).commit();
        } else if (position == 15) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("主食")).commit();
        } else if (position == 16) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("器具")).commit();
        } else if (position == 17) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("烹饪方式")).commit();
        } else if (position == 18) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("口味")).commit();
        } else if (position == 19) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("场合")).commit();
        } else if (position == 20) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("节日")).commit();
        }
    }

    /**
     * This is the health-mode table: rows 0 to 10 and 12 to 13 use SimpleCateFragment with a fixed
     * name, and row 11 uses BuYangFragment. Positions above 13 commit nothing.
     */
    private void beginTransactionFromHealth(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (position == 0) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("体质")).commit();
        } else if (position == 1) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("时辰")).commit();
        } else if (position == 2) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("美容")).commit();
        } else if (position == 3) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("减肥")).commit();
        } else if (position == 4) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("经期")).commit();
        } else if (position == 5) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("壮阳")).commit();
        } else if (position == 6) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("孕妇")).commit();
        } else if (position == 7) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("常见食疗")).commit();
        } else if (position == 8) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("婴儿妈妈")).commit();
        } else if (position == 9) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("辛苦爸爸")).commit();
        } else if (position == 10) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("保健调养")).commit();
        } else if (position == 11) {
            ft.replace(R.id.container, new BuYangFragment()).commit();
        } else if (position == 12) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("节气")).commit();
        } else if (position == 13) {
            ft.replace(R.id.container, SimpleCateFragment.newInstance("人群功效")).commit();
        }
    }

    public void replace(int position, View view) {
        // index is updated before routing, so a later toNext sees the newly selected row.
        index = position;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Uses the row's top edge in screen coordinates.
            int y = location[1];
            if (top == 0) {
                // The target line is half a row's height below the combined toolbar and search
                // height. With a 90 px row and getTop of 250, top becomes 295.
                top = view.getMeasuredHeight() / 2 + getTop();
            }
            // With the row at screen y 900 and top 295, the list scrolls by 605 px, which brings
            // the row's top up to the target line.
            smoothScrollBy(y - top);
        } else {
            // Without a view, position is estimated from a 45 dp row height. If h comes out as 135
            // px, with index 5 and getTop 250, then y = 675 - 67 - 250 = 358.
            int h = UiUtil.dip2px(45);
            int y = index * h - h / 2 - getTop();
            smoothScrollBy(y);
        }
        // Any from value other than FROM_SHIPU uses the health table.
        if (from == FROM_SHIPU) {
            beginTransactionFromCook(position);
        } else {
            beginTransactionFromHealth(position);
        }
    }

    private void initViews() {
        Intent intent = getIntent();
        category = intent.getStringExtra("EXTRA_CATEGORY");
        // A missing EXTRA_FROM defaults to recipe mode.
        from = intent.getIntExtra(EXTRA_FROM, FROM_SHIPU);

        menu = (ListView) findViewById(R.id.menu);
        parentView = findViewById(R.id.rootView);
        searchLayout = (SearchLayout) findViewById(R.id.searchLayout);
        searchLayout.setOnSearch(new SearchLayout.OnSearch() {
            @Override
            public void onSearch(String keyword) {
                if (TextUtils.isEmpty(keyword)) {
                    Tools.show("输入菜谱 如:糖醋排骨");
                } else {
                    // A search always passes position 0, which only toNousInfo reads.
                    toNext(keyword, true, 0);
                }
            }
        });
        String title = "菜谱分类";
        // Health mode hides the search box and changes the toolbar title. It also sets a new hint
        // on the hidden edit text.
        if (from == FROM_YANGSHEN) {
            title = "养生分类";
            searchLayout.setVisibility(View.GONE);
            searchLayout.getEdit().setHint("搜养身内容");
        }
        initToolbar(true, title);
    }

    /**
     * Recipe mode opens CookActivity. Health mode routes by the checked row: row 1 opens NousInfo
     * with position. Row 11 opens FitAndAvoid for categories in the BuYang list and CalorieInfo for
     * the rest. Other rows open FitAndAvoid. Any other from value does nothing.
     */
    public void toNext(String category, boolean fromSearch, int position) {
        if (from == FROM_SHIPU) {
            toCook(category, fromSearch);
        } else if (from == FROM_YANGSHEN) {
            if (index == 1) {
                toNousInfo(category, position);
            } else if (index == 11) {
                if (!CategoryDatas.getBuYangCategory().contains(category)) {
                    toCalorieInfo(category);
                } else {
                    toFitAndAvoid(category);
                }
            } else {
                toFitAndAvoid(category);
            }
        }
    }

    private void toFitAndAvoid(String category) {
        Intent intent = new Intent(mContext, FitAndAvoidActivity.class);
        // toFitAndAvoid and toCalorieInfo both pass the category under the same "EXTRA_ID" key.
        intent.putExtra("EXTRA_ID", category);
        startActivity(intent);
    }

    private void toCalorieInfo(String category) {
        Intent intent = new Intent(mContext, CalorieInfoActivity.class);
        intent.putExtra("EXTRA_ID", category);
        startActivity(intent);
    }

    private void toNousInfo(String category, int position) {
        Intent intent = new Intent(mContext, NousInfoActivity.class);
        // These are literal key strings, so they have to match the keys that NousInfoActivity
        // reads.
        intent.putExtra("EXTRA_POSITION", position);
        intent.putExtra("EXTRA_TOOLBAR_TITLE", category);
        startActivity(intent);
    }

    private void toCook(String category, boolean fromSearch) {
        Intent intent = new Intent(this, CookActivity.class);
        intent.putExtra("EXTRA_CATEGORY", category);
        intent.putExtra("EXTRA_FROM_SEARCH", fromSearch);
        startActivity(intent);
    }
}
