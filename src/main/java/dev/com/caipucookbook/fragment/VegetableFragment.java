/*
 * Fills the category screen with six titled grids of vegetable kinds, one per CategoryDatas group,
 * through CategoryFragment's addChild hook.
 */
package dev.com.caipucookbook.fragment;

import android.widget.LinearLayout;

import dev.com.caipucookbook.data.CategoryDatas;
import dev.com.caipucookbook.ui.widget.CategoryLayout;

public class VegetableFragment extends CategoryFragment{

	/**
	 * Each grid receives its title and items from refreshViews before it is added. The grids
	 * appear in the order they are added here, so moving a block moves its section on screen.
	 */
	@Override
	protected void addChild(LinearLayout containerLayout) {
		CategoryLayout jingyehuaGrid = new CategoryLayout(getActivity());
		jingyehuaGrid.refreshViews("茎叶花", CategoryDatas.getJinyehuaCategory());
		containerLayout.addView(jingyehuaGrid);
		
		CategoryLayout genjingGrid = new CategoryLayout(getActivity());
		genjingGrid.refreshViews("根茎类", CategoryDatas.getGenjinCategory());
		containerLayout.addView(genjingGrid);
		
		CategoryLayout guaguoGrid = new CategoryLayout(getActivity());
		guaguoGrid.refreshViews("瓜果类", CategoryDatas.getGuaguoCategory());
		containerLayout.addView(guaguoGrid);
		
		CategoryLayout junguGrid = new CategoryLayout(getActivity());
		junguGrid.refreshViews("菌菇类", CategoryDatas.getJunguCategory());
		containerLayout.addView(junguGrid);
		
		CategoryLayout yecaiGrid = new CategoryLayout(getActivity());
		yecaiGrid.refreshViews("野菜类", CategoryDatas.getYecaiCategory());
		containerLayout.addView(yecaiGrid);
		
		CategoryLayout congsuanGrid = new CategoryLayout(getActivity());
		congsuanGrid.refreshViews("葱蒜类", CategoryDatas.getCongsuanCategory());
		containerLayout.addView(congsuanGrid);
	}
}
