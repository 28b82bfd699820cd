/*
 * Creates two titled CategoryLayout sections from CategoryDatas and adds both to the base class's
 * container at the end, eggGrid first; milkGrid, added last, may receive CategoryFragment's bottom
 * margin.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class EggMilkFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout eggGrid = new CategoryLayout(getActivity());
        eggGrid.refreshViews("蛋类", CategoryDatas.getEggCategory());
        CategoryLayout milkGrid = new CategoryLayout(getActivity());
        milkGrid.refreshViews("乳制品", CategoryDatas.getMilkCategory());

        containerLayout.addView(eggGrid);
        containerLayout.addView(milkGrid);
    }

}
