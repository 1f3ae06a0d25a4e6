/*
 * Shows recommended departments for the search string passed as "str". initData configures
 * HosDataManager with "apprecommendinfolist" and type "2", setReload sends that request, and
 * onBack puts the reply's deplist into EmphasisOfficeAdapter. The refresh callbacks are registered
 * but their bodies are empty, and load-more is turned off. Tapping a department copies its ids,
 * name, hospital and favourite id into a SearchDepartResult.Depart, the same type
 * DocSelectActivity reads as its "bean" extra, and passes it to ActivityUtile.doctorList.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.EmphasisOfficeAdapter;
import com.pellevo.appNet.manage.HosDataManager;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

/**
 * 重点科室，推荐科室
 */
public class EmphasisOfficeActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener,
		LoadMoreList.OnRenovationBack {

	private EmphasisOfficeAdapter adapter;
	private LoadMoreList listLv;

	// 查询需要的值
	private String str;

	// 查询管理器
	private HosDataManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		// 需要加载的布局文件xml
		setContentView(R.layout.list_view);
		// 设置参数
		Intent it = getIntent();
		if (it == null) {
			finish();
		} else {
			str = it.getStringExtra("str");
			// Without a search string there is nothing to query, so the page closes.
			if (TextUtils.isEmpty(str)) {
				finish();
			} else {
				// 显示返回按钮
				showBack();
				// 标题名称
				setActionTtitle(R.string.emphasis_title);
				// 初始化视图
				listLv = (LoadMoreList) findViewById(R.id.list_lv);

				adapter = new EmphasisOfficeAdapter(this);

				listLv.setAdapter(adapter);
				// 初始化数据
				initData();
				// 要求数据
				setReload();
			}
		}
	}

	@Override
	protected void setReload() {
		// 请求数据
		manager.doRequest();
	}

	/**
	 * Must run before setReload, because it creates the manager and sets its query.
	 */
	private void initData() {
		// 医院查询
		manager = new HosDataManager(this);
		listLv.setOnItemClickListener(this);
		// 初始化下拉刷新，上拉加载监听
		listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				false);
		listLv.setisLoadMore(false);
		// 查询推荐科室
		manager.setData("apprecommendinfolist", str, "2");
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// 点击查询
		YyghYyks yyks = adapter.messages.get(arg2);
		// A fresh Depart is filled field by field. ksid becomes a string by concatenation, so a
		// numeric 12 becomes "12".
		SearchDepartResult.Depart bean = new SearchDepartResult.Depart();
		bean.setBzksid(yyks.getBzksid());
		bean.setKsid(yyks.getKsid() + "");
		bean.setKsmc(yyks.getKsmc());
		bean.setDeptFavId(yyks.getDeptFavId());
		bean.setYyid(yyks.getYyid());
		// 跳转科室医生列表
		ActivityUtile.doctorList(bean, yyks.getYyid(), this);
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// There is no waiting dialog on this page, so replies only update the list and the loading
		// state.
		switch (what) {
			case 100:
				// 请求数据返回
				HosListData data = (HosListData) obj;
				adapter.setData(data.deplist);
				showWait();
				break;
			case 102:
				// 请求数据返回
				ToastUtils.showToast(((HosListData) obj).msg);
				failuer();
				break;
			case 110:
				ToastUtils.showToast(R.string.toast_network_error);
				failuer();
				break;
		}
	}

	/**
	 * Empty: a pull-down sends no new request.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void OnRenovationStart() {

	}

}
