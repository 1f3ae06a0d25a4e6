/*
 * Builds one TextView tab per pager page in a horizontal LinearLayout and keeps the selected tab
 * in step with the pager. It registers itself as the pager's page-change listener, so page swipes
 * reach setCurrentItem. Tab clicks set the pager's page, which comes back through onPageSelected.
 * A listener given to setOnPageChangeListener gets every page event passed on. setViewPager must
 * come before setCurrentItem or notifyDataSetChanged.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

/**
 * 文字 tab 指示器 (本应用的类)：每页一个 tab，文字取自 PagerAdapter.getPageTitle，
 * 当前页的 tab 为绿色并带下划线；点击 tab 切换页面。tab 多时可横向滚动。
 */
public class TextTabPageIndicator extends HorizontalScrollView implements PageIndicator {

	private LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;

	public TextTabPageIndicator(Context context) {
		this(context, null);
	}

	public TextTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// fillViewport stretches the tab row to the full width when the tabs are narrower, and
		// weight 1 on each tab shares out that width.
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Binds the pager and rebuilds the tabs from its adapter (again on every call).
	 */
	@Override
	public void setViewPager(ViewPager view) {
		if (view.getAdapter() == null) {
			// Tabs are read from the adapter at once, so a pager without an adapter is refused.
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		// This replaces any page-change listener already on the pager, so other code must register
		// through this indicator instead.
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void notifyDataSetChanged() {
		// Old tabs are removed first, so repeated calls never duplicate them.
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		// Selected tabs use the first colour and the others the second; setSelected in
		// setCurrentItem switches between them.
		ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
				new int[]{0xFF3EAF40, 0xFF333333});
		// 12 dp of padding on every side, converted to pixels for this screen.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		for (int i = 0; i < adapter.getCount(); i++) {
			CharSequence title = adapter.getPageTitle(i);
			TextView tab = new TextView(getContext());
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tab.setTextColor(colors);
			tab.setSingleLine(true);
			tab.setPadding(padding, padding, padding, padding);
			tab.setBackgroundResource(R.drawable.text_tab_bg);
			// Copied into a final local, so each click listener keeps its own page index.
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
		}
		// The pager's current page is marked again after the rebuild, since new tabs start
		// unselected.
		setCurrentItem(viewPager.getCurrentItem());
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		// The pager is moved as well, so a direct call keeps pager and tabs together.
		viewPager.setCurrentItem(item);
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == item);
		}
		// An item past the last tab gives null here and skips the scroll, and the loop above then
		// marks no tab.
		final View tab = tabLayout.getChildAt(item);
		if (tab != null) {
			// Posted, so the scroll uses the tab's position after layout; tabs made in
			// notifyDataSetChanged have none until then.
			post(new Runnable() {
				@Override
				public void run() {
					// Centres the tab. For example, a tab at left 400 with width 100 in a 300-wide
					// strip scrolls to 400 - 100 = 300, and HorizontalScrollView keeps the value
					// within its scroll range.
					smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
				}
			});
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The tabs are updated before the outside listener runs.
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
