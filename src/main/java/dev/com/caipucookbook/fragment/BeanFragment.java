/*
 * Adds two titled CategoryLayout sections, each filled from its CategoryDatas list, to the
 * container that CategoryFragment supplies; beanGrid sits above beanPGrid, and beanPGrid, as the
 * last child, may get the base class's bottom margin.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class BeanFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout beanGrid = new CategoryLayout(getActivity());
        beanGrid.refreshViews("豆类", CategoryDatas.getBeanCategory());
        containerLayout.addView(beanGrid);

        CategoryLayout beanPGrid = new CategoryLayout(getActivity());
        beanPGrid.refreshViews("豆制品", CategoryDatas.getBeanPCategory());
        containerLayout.addView(beanPGrid);
    }
}
