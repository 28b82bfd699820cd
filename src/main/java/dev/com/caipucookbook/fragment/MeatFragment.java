/*
 * Builds seven titled CategoryLayout sections, each given a heading and its list from
 * CategoryDatas, and adds them to the base class's vertical container. All are created first and
 * then added. The order of the addView calls, not the order of creation, sets their order on
 * screen. The last one added is the one CategoryFragment may give a bottom margin.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class MeatFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout pigGrid = new CategoryLayout(getActivity());
        pigGrid.refreshViews("猪肉", CategoryDatas.getPigCategory());

        CategoryLayout cowGrid = new CategoryLayout(getActivity());
        cowGrid.refreshViews("牛肉", CategoryDatas.getCowCategory());

        CategoryLayout sheepGrid = new CategoryLayout(getActivity());
        sheepGrid.refreshViews("羊肉", CategoryDatas.getSheepCategory());

        CategoryLayout chickenGrid = new CategoryLayout(getActivity());
        chickenGrid.refreshViews("鸡肉", CategoryDatas.getChickenCategory());

        CategoryLayout duckGrid = new CategoryLayout(getActivity());
        duckGrid.refreshViews("鸭肉", CategoryDatas.getDuckCategory());

        CategoryLayout meatGrid = new CategoryLayout(getActivity());
        meatGrid.refreshViews("肉制品", CategoryDatas.getMeatCategory());

        CategoryLayout otherMeatGrid = new CategoryLayout(getActivity());
        otherMeatGrid.refreshViews("其他肉类", CategoryDatas.getOtherMeatCategory());

        // Adding otherMeatGrid anywhere but last would move that bottom margin to another section.
        containerLayout.addView(pigGrid);
        containerLayout.addView(cowGrid);
        containerLayout.addView(sheepGrid);
        containerLayout.addView(chickenGrid);
        containerLayout.addView(duckGrid);
        containerLayout.addView(meatGrid);
        containerLayout.addView(otherMeatGrid);
    }

}
