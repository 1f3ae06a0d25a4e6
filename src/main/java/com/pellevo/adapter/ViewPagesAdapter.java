/*
 * Shows each BasePager's view as an untitled ViewPager page, and lets the whole page list be
 * swapped at runtime.
 */
package com.pellevo.adapter;

import android.view.View;

import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;

/**
 * ViewPager 适配器，页面为 BasePager，无标题
 */
public class ViewPagesAdapter extends PagerViewAdapter {

	public ArrayList<BasePager> basePagers;

	public ViewPagesAdapter(ArrayList<BasePager> basePagers) {
		this.basePagers = basePagers;
	}

	/**
	 * Replaces every page; the pager rebuilds all of them.
	 */
	public void setData(ArrayList<BasePager> basePagers) {
		this.basePagers = basePagers;
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE marks every existing page as gone, so notifyDataSetChanged makes
		// the ViewPager destroy them and build them again from the new list.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return basePagers.size();
	}

	@Override
	protected View getPageView(int position) {
		return basePagers.get(position).getView();
	}
}
