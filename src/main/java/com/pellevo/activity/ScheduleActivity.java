/*
 * Lists the current user's schedules. Rows cached in ScheduleCalendarDao are shown first, then up
 * to 100 are requested from the server. A successful first page replaces both the list and the
 * cache; later pages append to both, and load-more calls nextPage. onResume merges edits made
 * elsewhere from mainApplication.docSchedule (changed or deleted) and docScheduleLit (added), then
 * clears those fields so each is applied once. The empty-state view is toggled after every change
 * to the list.
 */
package com.pellevo.activity;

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

/**
 * 医生排班列表
 */
public class ScheduleActivity extends ActionBarTile implements android.view.View.OnClickListener,
														LoadMoreList.OnRenovationBack,AdapterView.OnItemClickListener {
	private LoadMoreList dataLv;
	private ScheduleAdapter adapter;
	
	private ScheduleListDataManager scheduleListDataManager;	//排班列表请求数据
	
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
	
	/** 初始化数据 */
	private void initData() {
		user = mainApplication.getUser_2();
	}

	/** findviewById */
	private void findView() {
		dataLv = (LoadMoreList) findViewById(R.id.list_lv);
		adapter = new ScheduleAdapter(this);
		dataLv.setAdapter(adapter);
		dataLv.setStart(this,(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),false);
		dataLv.setOnItemClickListener(this);
		scheduleListDataManager = new ScheduleListDataManager(this);
		//本地数据库缓存的排班列表
		List<DocSchedule> list = ScheduleCalendarDao.getSchedule("1");
		// setDataLocality fills the list from the cache while the request below is in flight.
		if(list.size()>0){
			adapter.setDataLocality(list);
		}
		setReload();	//请求排班列表
	}
	
	private void initTitleView() {
		setCommonTitle(0, 0, 8, 0);
		setTitleText(R.string.schedule_my);
		setBtnRight(R.drawable.home_add_iv, R.string.schedule);
		getButtonRight().setOnClickListener(this);
		getButtonLeft().setOnClickListener(this);
	}


	@Override
	protected void setReload() {
		requestData();
	}


	/** 请求列表数据 */
	private void requestData(){
		scheduleListDataManager.setData(user.getYhid());
		// The limit is sent as the string "100"; a further page is enabled only when the paginator
		// reports a next page.
		scheduleListDataManager.setLimit("100");
		scheduleListDataManager.doRequest();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Changes are applied before additions, and each shared field is nulled after use so a
		// later resume does not apply it again.
		if(mainApplication.docSchedule != null){			// 排班被修改或删除后，返回处理
			changeSchedule(mainApplication.docSchedule);
			mainApplication.docSchedule = null;
		}
		if(mainApplication.docScheduleLit != null){			//添加了排班后，返回处理
			addSchedule(mainApplication.docScheduleLit);
			mainApplication.docScheduleLit = null;
		}
	}
	/** 更改列表状态 */
	private void changeSchedule(DocSchedule docSchedule) {
		DocSchedule bean;
		// Finds the row with the same scheduleId and removes it. Unless isDelete is set, the new
		// copy goes back at that index, or at the end when no row matched. E.g. an edit to row 3
		// replaces row 3; a delete for an unlisted id changes nothing.
		int indexList = -1;
		for (int i = 0; i < adapter.list.size(); i++) {
			bean = adapter.list.get(i);
			if (bean.getScheduleId().equals(docSchedule.getScheduleId())) {
				indexList = i;
				break;
			}
		}
		if (indexList >= 0) {
			adapter.list.remove(indexList);
		}

		if(!docSchedule.isDelete){
			if (indexList >= 0) {
				adapter.list.add(indexList, docSchedule);
			} else {
				adapter.list.add(docSchedule);
			}
		}
		adapter.notifyDataSetChanged();
		changenull();
	}
	
	/**	 添加了排班后，返回处理  */
	private void addSchedule(List<DocSchedule> docScheduleList){
		adapter.addData(docScheduleList);
		changenull();
	}
	/** 如果没有数据展示空的view */
	private void changenull() {
		if (adapter.list.size() > 0) {
			findViewById(R.id.schedule_null_tv).setVisibility(View.GONE);
		}else{
			findViewById(R.id.schedule_null_tv).setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onClick(View v) {
		int id= v.getId();
		switch (id) {
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.title_btn_right:
			ActivityUtile.startActivityCommon(AddScheduleActivity.class);
			break;
		}
		
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}


	@Override
	public void onRefresh() {
	}

	@Override
	public void OnRenovationStart() {
		// Advances the manager's page; the failure cases call nextPageBack.
		scheduleListDataManager.nextPage();
	}


	

	@Override
	public void onBack(int what, int extra1, int extra2, Object obj) {
		switch (what) {
		case 100:
			ScheduleListData data = (ScheduleListData) obj;
			List<DocSchedule> list = data.list;
			Paginator paginator = data.paginator;
			// On the first page the cache is wiped before the new rows are written, so the cache
			// mirrors the latest server list.
			if(paginator.isFirstPage()){
				adapter.setData(list);
				ScheduleCalendarDao.delteSchedule();		//成功的话把之前的数据删了
			}else{
				adapter.addData(list);
			}
			changenull();
			dataLv.setisLoadMore(paginator.isHasNextPage());	//是否继续加载
			ScheduleCalendarDao.addDocSchedule(list);
			showWait();
			break;
		// Code 102 carries a server message and code 110 means no response; both call nextPageBack
		// and show the failure view.
		case 102:
			ToastUtils.showToast(((ScheduleListData) obj).msg);
			scheduleListDataManager.nextPageBack();
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			scheduleListDataManager.nextPageBack();
			failuer();
			break;
		}
		// Runs after every result, failures included, so the list's loading indicator is always
		// removed.
		dataLv.OnRenovationComplete();	//去掉等待的view
	}
	
	
}
