/*
 * Shows a single grid of sub-categories for one category label passed as an argument. newInstance
 * stores the label, and onViewCreated reads it after super.onViewCreated. It picks the item list
 * from CategoryDatas by matching the label against the constants below, then adds one
 * CategoryLayout to containerLayout. addChild adds nothing, so that grid is the only one this
 * class adds. A label with no match gives a grid titled with that label and no items.
 */
package dev.com.caipucookbook.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

import java.util.ArrayList;
import java.util.List;

public class SimpleCateFragment extends CategoryFragment {

    /**
     * Argument key used by newInstance and read in onViewCreated.
     */
    public static final String EXTRA = "EXTRA";

    /**
     * Each of these labels has exactly one branch in onViewCreated; the label itself becomes the
     * grid title.
     */
    public static final String Cook_Cate = "菜系";
    public static final String Cook_Type = "菜式";
    public static final String Baba = "辛苦爸爸";
    public static final String Cooking = "烹饪方式";
    public static final String Baby = "婴儿妈妈";
    public static final String Gong_Xiao = "人群功效";
    public static final String Hong_Bei = "烘焙";
    public static final String Main = "主食";
    public static final String Feature = "特色";
    public static final String Tool = "器具";
    public static final String Flavour = "调味品";
    public static final String Occasion = "场合";
    public static final String Feast = "节日";
    public static final String Taste = "口味";
    public static final String JianFei = "减肥";
    public static final String TiZhi = "体质";
    public static final String ShiChen = "时辰";
    public static final String MeiRong = "美容";
    public static final String Jie_Qi = "节气";
    public static final String MED = "药食";
    public static final String JingQI = "经期";
    public static final String Sex = "壮阳";
    public static final String YunFu = "孕妇";
    public static final String ShiLiao = "常见食疗";
    public static final String TiaoYang = "保健调养";

    /**
     * The label should be one of the constants above; any other value still works but shows an
     * empty grid.
     */
    public static SimpleCateFragment newInstance(String category) {
        SimpleCateFragment fragment = new SimpleCateFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Intentionally adds nothing, because the grid depends on the argument and is built in
     * onViewCreated.
     */
    @Override
    protected void addChild(LinearLayout containerLayout) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no value under EXTRA this is null; the constant-first equals calls then match
        // nothing and the empty default list is used.
        String category = getArguments().getString(EXTRA);
        CategoryLayout layout = new CategoryLayout(getActivity());
        // This empty list stays in place when no branch matches.
        List<String> list = new ArrayList<>();
        if (MED.equals(category)) {
            list = CategoryDatas.getMedicationCategory();
        } else if (Flavour.equals(category)) {
            list = CategoryDatas.getFlavourCategory();
        } else if (Cook_Type.equals(category)) {
            list = CategoryDatas.getCookTypeCategory();
        } else if (Cook_Cate.equals(category)) {
            list = CategoryDatas.getCookCategory();
        } else if (Hong_Bei.equals(category)) {
            list = CategoryDatas.getBakeCategory();
        } else if (Main.equals(category)) {
            list = CategoryDatas.getMainCategory();
        } else if (Feature.equals(category)) {
            list = CategoryDatas.getFeatureCategory();
        } else if (Tool.equals(category)) {
            list = CategoryDatas.getToolCategory();
        } else if (Cooking.equals(category)) {
            list = CategoryDatas.getCookingCategory();
        } else if (Taste.equals(category)) {
            list = CategoryDatas.getTasteCategory();
        } else if (Occasion.equals(category)) {
            list = CategoryDatas.getOccasionCategory();
        } else if (Feast.equals(category)) {
            list = CategoryDatas.getFeastCategory();
        } else if (TiZhi.equals(category)) {
            list = CategoryDatas.getTiZhiCategory();
        } else if (ShiChen.equals(category)) {
            // Not every label maps to a same-named getter: this one uses getAllHours, and TiaoYang
            // and Gong_Xiao below use getBaoJianCategory and getRenQunCategory.
            list = CategoryDatas.getAllHours();
        } else if (MeiRong.equals(category)) {
            list = CategoryDatas.getMeiRongCategory();
        } else if (JianFei.equals(category)) {
            list = CategoryDatas.getJianFeiCategory();
        } else if (JingQI.equals(category)) {
            list = CategoryDatas.getJingQiCategory();
        } else if (Sex.equals(category)) {
            list = CategoryDatas.getSexCategory();
        } else if (YunFu.equals(category)) {
            list = CategoryDatas.getYunFuCategory();
        } else if (ShiLiao.equals(category)) {
            list = CategoryDatas.getShiLiaoCategory();
        } else if (Baby.equals(category)) {
            list = CategoryDatas.getBabyCategory();
        } else if (Baba.equals(category)) {
            list = CategoryDatas.getBaBaCategory();
        } else if (TiaoYang.equals(category)) {
            list = CategoryDatas.getBaoJianCategory();
        } else if (Jie_Qi.equals(category)) {
            list = CategoryDatas.getJieQiCategory();
        } else if (Gong_Xiao.equals(category)) {
            list = CategoryDatas.getRenQunCategory();
        }
        // The raw label is passed as the grid title.
        layout.refreshViews(category, list);
        containerLayout.addView(layout);
        // Called only after addView, so the new grid is already the container's last child when
        // this runs.
        setLastChildLayoutParams();
    }
}
