package com.pellevo.adapter;

import android.view.View;

import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历 / 会话 / 日程 三页的 ViewPager 适配器
 */
public class ListingCalendarViewPagerAdapter extends PagerViewAdapter {

	public List<BasePager> listPager;

	public ListingCalendarViewPagerAdapter(ArrayList<BasePager> listPager) {
		this.listPager = listPager;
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
