/*
 * Shows the user's schedules, filling the adapter first from the ScheduleCalendarDao cache and
 * then from ScheduleListDataManager, which requests pages with limit "100". onBack replaces the
 * data on a first page and clears the cache, appends on later pages, and writes each page back to
 * the cache. On failure it steps the page back so the same page is requested again. onResume
 * applies an edited schedule or new schedules left on mainApplication by other screens, then nulls
 * those fields so each is applied once.
 */
package com.pellevo.activity.account.schedule;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.adapter.ScheduleAdapter;
import com.pellevo.appNet.manage.ScheduleListDataManager;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.schedule.ScheduleListData;
import com.pellevo.db.ScheduleCalendarDao;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.List;

public class ScheduleActivity extends ActionBarTile implements
		View.OnClickListener,LoadMoreList.OnRenovationBack,AdapterView.OnItemClickListener {

	private LoadMoreList dataLv;
	private ScheduleAdapter adapter;
	private ScheduleListDataManager scheduleListDataManager;
	private LoingUserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule);
		initData();
		findView();
		initTitleView();
	}

	private void initData() {
		user=mainApplication.getUser_2();
	}

	private void  findView() {
		dataLv = (LoadMoreList) findViewById(R.id.list_lv);
        adapter = new ScheduleAdapter(this);
		dataLv.setAdapter(adapter);
		dataLv.setStart(this, (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout), false);
		dataLv.setOnItemClickListener(this);
		
		findViewById(R.id.add_btn).setOnClickListener(this);
		
		
		scheduleListDataManager = new ScheduleListDataManager(this);
		
		// Cached rows appear before the network answers. setReload then asks for fresh data either
		// way.
		List<DocSchedule>  list=ScheduleCalendarDao.getSchedule("");
		if(list.size()>0){
			adapter.setDataLocality(list);
			showWait();
		}
		setReload();
	}

	
	
	private void initTitleView() {
		setCommonTitle(0,0, 8, 0);
		setTitleText(R.string.schedule_my);
		setBtnRight(R.drawable.home_add_iv, R.string.schedule);
		getButtonRight().setOnClickListener(this);
		getButtonLeft().setOnClickListener(this);
	}

	@Override
	public void onRefresh() {
		
	}
	
	/**
	 * The base class's reload hook is routed to the same request used at start-up.
	 */
	@Override
	protected void setReload() {
		requestData();
	}
	
	private void requestData(){
		scheduleListDataManager.setData(user.getYhid());
		scheduleListDataManager.setLimit("100");
		scheduleListDataManager.doRequest();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so changes made while another screen was on top appear when
		// this one returns.
		if(mainApplication.docSchedule!=null){
			changeSchedule(mainApplication.docSchedule);
			mainApplication.docSchedule=null;
		}
		if(mainApplication.docScheduleLit!=null){
			addSchedule(mainApplication.docScheduleLit);
			mainApplication.docScheduleLit=null;
		}
		
	}
	
	
	/**
	 * Finds the row with the same scheduleId and removes it. Unless the schedule is flagged
	 * isDelete, it is put back at that index. If row 2 is edited, row 2 is replaced; if it is
	 * deleted, later rows shift up. An id that is not in the list leaves the list unchanged.
	 */
	private void changeSchedule(DocSchedule docSchedule) {
		int indexList = -1;
		for (int i = 0; i < adapter.list.size(); i++) {
			DocSchedule bean = adapter.list.get(i);
			if(bean.getScheduleId().equals(docSchedule.getScheduleId())){
				indexList=i;
				break;
			}
		}
		if(indexList>=0){
			adapter.list.remove(indexList);
		}
		if (!docSchedule.isDelete && indexList>=0){
			adapter.list.add(indexList, docSchedule);
		}
		adapter.notifyDataSetChanged();
		emptyView();
	}
	
	private void addSchedule(List<DocSchedule> docScheduleList){
		adapter.addData(docScheduleList);
		emptyView();
	}
	
	private void emptyView(){
		if(adapter.list.size()>0){
			findViewById(R.id.empty_ll).setVisibility(View.GONE);
		}
		else{
			findViewById(R.id.empty_ll).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.title_btn_right:
		case R.id.add_btn:
			ActivityUtile.startActivityCommon(AddScheduleActivity.class);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void OnRenovationStart() {
		// Load-more asks the manager for the next page. The error branches of onBack undo this
		// with nextPageBack.
		scheduleListDataManager.nextPage();
	}

	@Override
	public void onBack(int what, int value1, int value2, Object obj) {
		switch (what) {
		case 100:
            ScheduleListData scheduleListData=(ScheduleListData) obj;
			List<DocSchedule> list=scheduleListData.list;
            Paginator paginator=scheduleListData.paginator;
			// The first page replaces the list and clears the cache before this page is cached, so
			// the cache holds only the current results.
			if(paginator.isFirstPage()){
				adapter.setData(list);
				ScheduleCalendarDao.delteSchedule();
			}
			else{
				adapter.addData(list);
			}
			emptyView();
			dataLv.setisLoadMore(paginator.isHasNextPage());
			ScheduleCalendarDao.addDocSchedule(list);
			showWait();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			scheduleListDataManager.nextPageBack();
			failuer();
			break;
		case 102:
			ToastUtils.showToast(((ScheduleListData) obj).msg);
			scheduleListDataManager.nextPageBack();
			failuer();
			break;
		}
		// Runs after every code, including unknown ones, so the list's loading state always ends.
		dataLv.OnRenovationComplete();
	}
	
	
}
