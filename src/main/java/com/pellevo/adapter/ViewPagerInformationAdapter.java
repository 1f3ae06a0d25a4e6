package com.pellevo.adapter;

import android.content.Context;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.HosNewsForum;
import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯 tab 的 ViewPager 适配器：第 0 页为全部资讯，其后每个栏目一页，标题为栏目名
 */
public class ViewPagerInformationAdapter extends PagerViewAdapter {

	public ArrayList<BasePager> listPager;
	private List<HosNewsForum> forums;
	private Context context;

	public ViewPagerInformationAdapter(ArrayList<BasePager> listPager, List<HosNewsForum> forums, Context context) {
		this.listPager = listPager;
		this.forums = forums;
		this.context = context;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (position == 0) {
			return context.getString(R.string.information_all);
		}
		return forums.get(position - 1).getForumName();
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
