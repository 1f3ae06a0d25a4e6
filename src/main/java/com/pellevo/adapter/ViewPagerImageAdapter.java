package com.pellevo.adapter;

import android.view.View;

import com.pellevo.pager.base.BasePager;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

/**
 * 首页 tab 的 ViewPager 适配器：每页一个图标 (TabPageIndicator 通过 IconPagerAdapter 取得)，无标题
 */
public class ViewPagerImageAdapter extends PagerViewAdapter implements IconPagerAdapter {

	public ArrayList<BasePager> listPager;
	private ArrayList<Integer> icons;

	public ViewPagerImageAdapter(ArrayList<BasePager> listPager, ArrayList<Integer> icons) {
		this.listPager = listPager;
		this.icons = icons;
	}

	@Override
	public int getIconResId(int index) {
		return icons.get(index);
	}

	@Override
	public int getCount() {
		return listPager.size();
	}

	@Override
	protected View getPageView(int position) {
		return listPager.get(position).getView();
	}
}
