/*
 * Fills the category screen with two labelled grids, snacks then drinks, each filled from
 * CategoryDatas.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class OtherFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout relaxGrid = new CategoryLayout(getActivity());
        relaxGrid.refreshViews("休闲食品", CategoryDatas.getRelaxCategory());
        containerLayout.addView(relaxGrid);

        CategoryLayout drinkGrid = new CategoryLayout(getActivity());
        drinkGrid.refreshViews("饮品", CategoryDatas.getDrinkCategory());
        containerLayout.addView(drinkGrid);
    }


}
