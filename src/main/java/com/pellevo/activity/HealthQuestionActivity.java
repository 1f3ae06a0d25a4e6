/*
 * Lists PatTestTable records for the logged-in user, fetched by PatTestTableListDataManager with
 * the user id; pull-to-refresh sends the same request again. The adapter reports taps through
 * OnClick with an index and a type. Type 1 opens HealthQuestionDetailActivity and type 2 opens
 * HealthQuestionAnswerActivity, both with the record's test id under "str". onResume picks up a
 * PatTestTable left on the application object, passes it to the adapter's changeBean and clears it
 * so it is applied once.
 */
package com.pellevo.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.adapter.AdapterInterfaceWithType;
import com.pellevo.adapter.HealthQuestionAdapter;
import com.pellevo.appNet.manage.PatTestTableListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.PatTestTable;
import com.pellevo.appNet.source.question.PatTestTableListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

public class HealthQuestionActivity extends ActionBarTile implements
		LoadMoreList.OnRenovationBack, AdapterInterfaceWithType {

	private LoadMoreList listview;

	private HealthQuestionAdapter adapter;

	private PatTestTableListDataManager manager;

	private LoingUserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.activity_health_question);

		// initData must come before setData because it creates the manager. Without a user,
		// setData is skipped but setReload still sends the request.
		user = mainApplication.getUser_2();
		initTitleView();
		findView();
		initData();
		if (user != null) {
			manager.setData(user.getYhid() + "");
		}
		setReload();
	}

	@Override
	protected void setReload() {
		// 重载
		manager.doRequest();
	}

	private void initData() {
		manager = new PatTestTableListDataManager(this);
		adapter = new HealthQuestionAdapter(this, this);
		listview.setAdapter(adapter);
	}

	private void initTitleView() {
		// 通用首页标题
		setCommonTitle(0, 0, 8, 8);
		// 标题
		setTitleText(R.string.health_question_title);
		// The title's left button only closes this page.
		setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void findView() {

		listview = (LoadMoreList) findViewById(R.id.list_lv);

		// 设置为下拉刷新
		listview.setStart(this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		listview.setisLoadMore(false);

	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		// 显示内容
		case 100:
			PatTestTableListData data = (PatTestTableListData) obj;
			adapter.setList(data.list);
			showWait();
			break;
		case 102:
			// 提示信息
			ToastUtils.showToast(((PatTestTableListData) obj).msg);
			failuer();
			break;
		// 网络超时
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;
		}
		// Runs after every reply, whatever the code, so the list is told the refresh has ended
		// even on failure.
		listview.OnRenovationComplete();
	}

	@Override
	public void onRefresh() {
		// Repeats the fetch with the user id set in onCreate; the reply goes through onBack like
		// the first load.
		manager.doRequest();
	}

	@Override
	public void OnRenovationStart() {

	}

	@Override
	public void OnClick(int index, int type) {
		// index is a position in adapter.mList; type values other than 1 and 2 do nothing.
		PatTestTable bean = adapter.mList.get(index);
		if (type == 1) {
			Bundle bundle = new Bundle();
			bundle.putString("str", bean.getTestId());
			ActivityUtile.startActivityCommon(
					HealthQuestionDetailActivity.class, bundle);
		} else if (type == 2) {
			Bundle bundle = new Bundle();
			bundle.putString("str", bean.getTestId());
			ActivityUtile.startActivityCommon(
					HealthQuestionAnswerActivity.class, bundle);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A record left by another screen is applied to the adapter once and then cleared, so
		// later resumes don't apply it again.
		if(mainApplication.testTable != null) {
			adapter.changeBean(mainApplication.testTable);
			mainApplication.testTable = null;
		}
	}

}
