/*
 * Shows each BasePager's view as a ViewPager page, titled by the array element at the same index.
 */
package com.pellevo.adapter;

import android.view.View;

import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;

/**
 * ViewPager 适配器，标题取自数组 (与页面一一对应)
 */
public class ViewPagerStringAdapter extends PagerViewAdapter {

	public ArrayList<BasePager> listPager;
	private String[] titles;

	public ViewPagerStringAdapter(ArrayList<BasePager> listPager, String[] titles) {
		this.listPager = listPager;
		this.titles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The array needs an element for each page; a shorter one throws
		// ArrayIndexOutOfBoundsException.
		return titles[position];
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
