/*
 * Adds five titled CategoryLayout sections to the vertical container from CategoryFragment. Each
 * one is built, filled from its CategoryDatas list and added before the next is made. Screen order
 * follows the addView calls. The last section, otherGrid, is the one the base class may give a
 * bottom margin after addChild returns.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class FisheriesFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout shrimpGrid = new CategoryLayout(getActivity());
        shrimpGrid.refreshViews("虾", CategoryDatas.getShrimpCategory());
        containerLayout.addView(shrimpGrid);

        CategoryLayout crabGrid = new CategoryLayout(getActivity());
        crabGrid.refreshViews("蟹", CategoryDatas.getCrabCategory());
        containerLayout.addView(crabGrid);

        CategoryLayout cowryGrid = new CategoryLayout(getActivity());
        cowryGrid.refreshViews("贝", CategoryDatas.getCowryCategory());
        containerLayout.addView(cowryGrid);

        CategoryLayout algaGrid = new CategoryLayout(getActivity());
        algaGrid.refreshViews("藻类", CategoryDatas.getAlgaCategory());
        containerLayout.addView(algaGrid);

        CategoryLayout otherGrid = new CategoryLayout(getActivity());
        otherGrid.refreshViews("其他水产", CategoryDatas.getOtherFisheriesCategory());
        containerLayout.addView(otherGrid);
    }

}
