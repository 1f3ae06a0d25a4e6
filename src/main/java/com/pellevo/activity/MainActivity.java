/*
 * Hosts the four main pages in a ViewPager with an icon tab strip, switching the action bar title
 * and line as tabs change. Page objects come from getView and icons from getIcon in the same
 * order. The adapter's listPager is then the shared list used to reload data on tab selection and
 * on resume.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.mellezo.ddyshz.R;

import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.ViewPagerImageAdapter;
import com.pellevo.pager.MainPagerCommunity;
import com.pellevo.pager.MainPagerHome;
import com.pellevo.pager.MainPagerMessage;
import com.pellevo.pager.MainPagerSetting;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.BmobUtile;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 主界面，将四个模块应用在tab中
 */
public class MainActivity extends ActionBarCommonrTitle {
	/**
	 * Index of the selected tab, starting at 0, so onResume reloads the page that was last
	 * selected.
	 */
	private int indexTab;
	private TabPageIndicator indicator;
	private ViewPager pager;
	//图片字图
	private ViewPagerImageAdapter adapter;
	//标题组
	private int[] titles = { R.string.main_title_doc,
			R.string.main_title_message,R.string.main_title_community};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mainApplication.startPush();
		mainApplication.isMain = true;
		pager = (ViewPager) findViewById(R.id.pager);
		setActionTtitle(titles[0]);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		adapter = new ViewPagerImageAdapter(getView(), getIcon());
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// titles has three entries, for pages 0 to 2. Page 3 hides the bar instead, so
				// titles[3] is never read, and giving a new page a title needs a new entry.
				if (position == 3) {//第四个tab页面没有标题,按钮栏
					setAction(8);
				} else {//每个页面标题不同,在数组中设置
					setAction(0);
					setActionTtitle(titles[position]);
					// Pages 1 and 2 show the line under the title bar; page 0 hides it.
					if (position==2||position==1) {
						setLine(true);
					}else {
						setLine(false);
					}
				}
				indexTab=position;
				// Selecting a tab triggers that page's data load every time, not only on the first
				// visit.
				adapter.listPager.get(position).lodingData();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		BmobUtile.apkUpdate(this, 1);
	}

	// 系统再次调用MainActivity
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	// 获取滑动显示页面
	private ArrayList<BasePager> getView() {
		ArrayList<BasePager> listPager = new ArrayList<BasePager>();
		listPager.add(new MainPagerHome(this));
		listPager.add(new MainPagerMessage(this));
		listPager.add(new MainPagerCommunity(this));
		listPager.add(new MainPagerSetting(this));
		return listPager;
	}

	// 获取每个模块图片
	private ArrayList<Integer> getIcon() {
		ArrayList<Integer> listIcon = new ArrayList<Integer>();
		listIcon.add(R.drawable.main_select_home);
		listIcon.add(R.drawable.main_select_message);
		listIcon.add(R.drawable.main_select_community);
		listIcon.add(R.drawable.main_select_setting);
		return listIcon;
	}

	@Override
	public void onBackPressed() {
		// Back sends the whole task to the background instead of finishing, so the main screen
		// stays alive.
		moveTaskToBack(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void setHomeHot() {
		// Relies on getView putting MainPagerHome first; reordering the pages breaks this cast.
		MainPagerHome chn = (MainPagerHome) adapter.listPager.get(0);
		chn.setHot(null);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//重新加载当前页面数据
		if (adapter!=null) {
			// Reloads the tab recorded in indexTab each time the screen returns to the foreground.
			adapter.listPager.get(indexTab).lodingData();
		}
		
	}
	
	public void exit() {
		pager.setCurrentItem(0, true);
	}
}
