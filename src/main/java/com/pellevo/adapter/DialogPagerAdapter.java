package com.pellevo.adapter;

import android.view.View;

import java.util.ArrayList;

/**
 * 输入弹窗的 ViewPager 适配器，页面为普通 View
 */
public class DialogPagerAdapter extends PagerViewAdapter {

	private ArrayList<View> views = new ArrayList<View>();

	public void setViews(ArrayList<View> views) {
		this.views = views;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	protected View getPageView(int position) {
		return views.get(position);
	}
}
