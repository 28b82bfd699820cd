/*
 * Adds three titled CategoryLayout sections, each filled from its own CategoryDatas list, to the
 * base class's container. All three are created first and added together at the end, in the order
 * of the addView calls, and fishGrid, added last, may get the base class's bottom margin.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class FishFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout freshGrid = new CategoryLayout(getActivity());
        freshGrid.refreshViews("淡水鱼", CategoryDatas.getFreshFishCategory());

        CategoryLayout saltGrid = new CategoryLayout(getActivity());
        saltGrid.refreshViews("咸水鱼", CategoryDatas.getSaltFishCategory());

        CategoryLayout fishGrid = new CategoryLayout(getActivity());
        fishGrid.refreshViews("鱼制品", CategoryDatas.getFishCategory());

        containerLayout.addView(freshGrid);
        containerLayout.addView(saltGrid);
        containerLayout.addView(fishGrid);
    }

}
