package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

/**
 * Adds two category sections in a fixed order. Each is titled by its label and filled from
 * CategoryDatas.
 */
public class OtherFragment extends CategoryFragment {

    @Override
    protected void addChild(LinearLayout containerLayout) {
        CategoryLayout layout = new CategoryLayout(getActivity());
        layout.refreshViews("休闲食品", CategoryDatas.getRelaxCategory());
        containerLayout.addView(layout);

        CategoryLayout layout1 = new CategoryLayout(getActivity());
        layout1.refreshViews("饮品", CategoryDatas.getDrinkCategory());
        containerLayout.addView(layout1);
    }


}
