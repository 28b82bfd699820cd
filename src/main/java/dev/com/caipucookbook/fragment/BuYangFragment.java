/*
 * Adds four titled CategoryLayout sections to the vertical container from CategoryFragment, each
 * filled with its own list from CategoryDatas. Each section is built, filled and added before the
 * next is made. They appear top to bottom in the order of the addView calls, so moving a block
 * reorders the screen. The last one added, kuanwuzhiGrid, is the one the base class may give a
 * bottom margin after addChild returns.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class BuYangFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout buyangGrid = new CategoryLayout(getActivity());
        buyangGrid.refreshViews("补养", CategoryDatas.getBuYangCategory());
        containerLayout.addView(buyangGrid);

        CategoryLayout hongliangGrid = new CategoryLayout(getActivity());
        hongliangGrid.refreshViews("营养素", CategoryDatas.getHongLiangCategory());
        containerLayout.addView(hongliangGrid);

        CategoryLayout weishengsuGrid = new CategoryLayout(getActivity());
        weishengsuGrid.refreshViews("维生素", CategoryDatas.getWeiShengSuCategory());
        containerLayout.addView(weishengsuGrid);

        CategoryLayout kuanwuzhiGrid = new CategoryLayout(getActivity());
        kuanwuzhiGrid.refreshViews("矿物质", CategoryDatas.getKuanWuZhiCategory());
        containerLayout.addView(kuanwuzhiGrid);
    }

}
