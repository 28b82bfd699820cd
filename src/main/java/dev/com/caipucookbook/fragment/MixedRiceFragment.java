/*
 * Fills the category screen with two titled CategoryLayout sections from CategoryDatas; riceGrid
 * is added above mixRiceGrid, and the base class may give the lower one a bottom margin after
 * addChild returns.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class MixedRiceFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout riceGrid = new CategoryLayout(getActivity());
        riceGrid.refreshViews("米面制品", CategoryDatas.getRiceCategory());

        CategoryLayout mixRiceGrid = new CategoryLayout(getActivity());
        mixRiceGrid.refreshViews("五谷类", CategoryDatas.getMixRiceCategory());

        containerLayout.addView(riceGrid);
        containerLayout.addView(mixRiceGrid);
    }

}
