/*
 * Lists the user's favorites in swipeable tabs, one tab per type. onCreate reads the user and
 * hospital from the application and requests the list through CollectListDataManager. onBack then
 * splits the result by collect type into one CollectPager per tab. When a hospital is set, the
 * hospital tab is left out and the matching title array is chosen. While this screen exists the
 * application's isCollect flag is true, and together with isCollectChange it makes onResume
 * request the list again.
 */
package com.pellevo.activity.account;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.adapter.ViewPagerStringAdapter;
import com.pellevo.appNet.manage.CollectListDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.appNet.source.account.CollectListData;
import com.pellevo.pager.CollectPager;
import com.pellevo.pager.base.BasePager;
import com.viewpagerindicator.TextTabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends ActionBarTile implements View.OnClickListener{
	private CollectListDataManager collectListDataManager;
	private ViewPager viewPager;
	private TextTabPageIndicator indicator;
	private ViewPagerStringAdapter adapter;
	private LoingUserBean user;
	private HospitalListResult hosbean;
	/**
	 * Titles follow getTab's order of types 2, 1, 4, 3; indica2 is the same list without the type
	 * 1 tab.
	 */
	private String[]  indica = {"医生","医院","科室","文章"};
	private String[]  indica2 = {"医生","科室","文章"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is in place when the base onCreate runs.
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_activity);
		// initData runs before findView because findView's requestData reads user.
		initData();
      	findView();
		initTitleView();
	}
	
	private ArrayList<BasePager> getTab(List<UserFavorite> list){
		ArrayList<BasePager> listPager = new ArrayList<BasePager>();
		listPager.add(new CollectPager(this,2,getList(2,list)));
		if(hosbean==null){
			listPager.add(new CollectPager(this,1,getList(1,list)));
		}
		listPager.add(new CollectPager(this,4,getList(4, list)));
		listPager.add(new CollectPager(this,3,getList(3, list)));
		return listPager;
	}
	
	private List<UserFavorite> getList(int index,List<UserFavorite> list){
		List<UserFavorite> beans;
		// Returns null for a null or empty list, but an empty list when nothing matches, so pagers
		// can receive either case.
		if(list==null||list.size()==0){
			beans=null;
		}else{
			beans=new ArrayList<UserFavorite>();
			for(int i=0;i<list.size();i++){
				UserFavorite bean=list.get(i);
				// collectType is compared as a string, so the index is turned into text first;
				// index 4 matches only "4".
				if((index+"").equals(bean.getCollectType())){
					beans.add(bean);
				}
			}
		}
		return beans;
	}
	private void findView() {
		viewPager=(ViewPager) findViewById(R.id.pager_view);
		indicator = (TextTabPageIndicator) findViewById(R.id.pager_indicator);
		collectListDataManager=new CollectListDataManager(this);
		requestData();
	}
	
	private void initData() {
		user=mainApplication.getUser_2();
		hosbean=mainApplication.getHos();
		mainApplication.isCollect=true;
		
	}
  
	private void requestData(){
		// setReload later calls only doRequest, relying on the data set here.
		collectListDataManager.setData(user.getYhid());
		collectListDataManager.doRequest();
	}
  
	private void initTitleView() {
		setCommonTitle(View.VISIBLE,View.VISIBLE, View.GONE, View.GONE);
		setTitleText(R.string.collect_my);
		getButtonLeft().setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.title_btn_left:
			finish();
			break;

		default:
			break;
		}	
	}
	
	protected void setReload(){
		collectListDataManager.doRequest();
	}
	

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			CollectListData data=(CollectListData)obj;
			List<UserFavorite> list=data.list;
			if(hosbean!=null){
				// hosbean is read once in initData, so this choice matches how getTab built the
				// pages.
				adapter = new ViewPagerStringAdapter(getTab(list),indica2);
			}else{
				adapter = new ViewPagerStringAdapter(getTab(list),indica);
			}
			viewPager.setAdapter(adapter);
			indicator.setViewPager(viewPager);
			indicator.setVisibility(View.VISIBLE);
			// After the pager is bound, showWait is called; the 102 and 110 results call failuer
			// instead.
			showWait();
			break;

		case 102:
			ToastUtils.showToast(((CollectListData)obj).msg);
			failuer();
			break;

		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared when the screen goes away, so the flag is true only while a favorites screen
		// exists.
		mainApplication.isCollect = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads only when a favorite changed while this screen is flagged. The change flag is
		// cleared, so a later resume reloads only after another change.
		if (this.mainApplication.isCollectChange&&mainApplication.isCollect) {
			setReload();
			mainApplication.isCollectChange=false;
		}
	}

}
