/*
 * Adds two titled CategoryLayout sections filled from CategoryDatas to the base class's container,
 * in the order of the addView calls; ganguoGrid, added second, may get the base class's bottom
 * margin.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class FruitFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout fruitGrid = new CategoryLayout(getActivity());
        fruitGrid.refreshViews("水果", CategoryDatas.getFruitCategory());

        CategoryLayout ganguoGrid = new CategoryLayout(getActivity());
        ganguoGrid.refreshViews("干果", CategoryDatas.getGanguoCategory());

        containerLayout.addView(fruitGrid);
        containerLayout.addView(ganguoGrid);
    }

}
