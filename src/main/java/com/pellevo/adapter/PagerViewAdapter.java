package com.pellevo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared part of the ViewPager adapters: each page is a ready View (a BasePager caches its own),
 * added on instantiateItem and removed on destroyItem.
 */
abstract class PagerViewAdapter extends PagerAdapter {

	protected abstract View getPageView(int position);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getPageView(position);
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
