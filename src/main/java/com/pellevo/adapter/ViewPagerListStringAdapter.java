/*
 * Shows each BasePager's view as a ViewPager page and titles it with the string at the same index
 * of a parallel list.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.View;

import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;

/**
 * ViewPager 适配器，标题取自列表 (与页面一一对应)
 */
public class ViewPagerListStringAdapter extends PagerViewAdapter {

	public ArrayList<BasePager> listPager;
	private ArrayList<String> titles;

	public ViewPagerListStringAdapter(ArrayList<BasePager> listPager, ArrayList<String> titles, Context context) {
		this.listPager = listPager;
		this.titles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles must be at least as long as listPager, or this throws IndexOutOfBoundsException.
		return titles.get(position);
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
