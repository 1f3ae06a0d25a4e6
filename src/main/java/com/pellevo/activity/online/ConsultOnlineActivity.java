/*
 * Lists consultations in pages, filtered by the context the screen was opened with, and opens
 * details or the add screen. A "str" title is required, and a hospital "bean" may also arrive by
 * intent. getData picks the PH, PDP, PG, PS or PA query mode for MsgNewDataManager from three
 * things: the hospital, a department returned later through onNewIntent, and whether the title is
 * the my-consult string. Results fill ConsultAdapter in onBack, with an empty message when there
 * are no rows. Changed consultations come back through onNewIntent or through
 * mainApplication.userConsultForm, which onResume uses once.
 */
package com.pellevo.activity.online;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.order.SelectDepartmentActivity;
import com.pellevo.adapter.ConsultAdapter;
import com.pellevo.appNet.manage.MsgNewDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.source.consult.MsgListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.NotificationManage;
import com.pellevo.view.FloatingActionButton;
import com.pellevo.view.LoadMoreList;

import java.util.List;

/**
 * 在线咨询
 */
public class ConsultOnlineActivity extends ActionBarCommonrTitle implements
		AdapterView.OnItemClickListener, LoadMoreList.OnRenovationBack {

	public static String TAG = "ConsultOnlineActivity";
	private LoadMoreList listLv;
	private TextView officesTv, emptyMsgTv;
	private ConsultAdapter consultAdapter;
	/**
	 * Title from the intent. It also selects my-consult mode when it equals
	 * R.string.setting_my_cosult, which hides the department row.
	 */
	private String str;
	private LoingUserBean user;
	private HospitalListResult bean;
	private MsgNewDataManager msgData;
	/**
	 * These two department fields are filled only in onNewIntent; getData reads them to choose the
	 * query mode.
	 */
	private SearchDepartResult seebean = null;// 从变更科室页面接收到的科室数据

	private SearchDepartResult.Depart departBean = null;// 从就医指南的科室列表页面接收到的科室数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		} else {
			str = intent.getStringExtra("str");// 咨询标题
			// Without a title the screen finishes before any layout is set.
			if (TextUtils.isEmpty(str)) {
				finish();
			} else {
				bean = (HospitalListResult) intent.getSerializableExtra("bean");
				setContentView(R.layout.activity_consult_line);
				setActionTtitle(str);
				showBack();

				user = mainApplication.getUser_2();
				msgData = new MsgNewDataManager(this);
				consultAdapter = new ConsultAdapter(this);
				findView();
			}
		}
	}

	/**
	 * 创建view
	 */
	private void findView() {
		findViewById(R.id.consult_select_offices_ll).setOnClickListener(this);
		officesTv = (TextView) findViewById(R.id.consult_ffices_tv);
		listLv = (LoadMoreList) findViewById(R.id.list_lv);
		emptyMsgTv = (TextView) findViewById(R.id.null_text);
		FloatingActionButton mFab = (FloatingActionButton) findViewById(R.id.fabbutton);

		emptyMsgTv.setText(R.string.consult_no);
		listLv.setAdapter(consultAdapter);
		listLv.setStart(ConsultOnlineActivity.this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		listLv.setOnItemClickListener(this);
		listLv.setSuspendView(mFab);

		mFab.setOnClickListener(this);

		if (str.equals(getResources().getString(R.string.setting_my_cosult))) {
			findViewById(R.id.consult_select_offices_ll)
					.setVisibility(View.GONE);
		} else {
			findViewById(R.id.consult_select_offices_ll).setVisibility(
					View.VISIBLE);
		}
		getData();
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		// Priority: a hospital comes first, giving PH, or PDP when a department was picked. Next
		// is a picked department not named "所有科室", giving PG. With no department, my-consult gives
		// PS with the user id and anything else gives PA. A "所有科室" department also falls to PA.
		if (bean != null) {
			// 咨询列表接口
			// PA：平台
			// PH:从医院页面进入
			// PDP;从变更科室页面进入的医院 ,从就医指南的科室列表页面进入的科室
			// PG：从变更科室页面进入的科室
			// PS:我的咨询
			if (departBean == null) {
				msgData.setDataMe("", bean.getYyid(), "", "", "", "", "", "PH",
						"");
			} else {
				msgData.setDataMe("", bean.getYyid(), "", "",
						departBean.getBzksid(), "", "", "PDP",
						departBean.getKsid());
			}
		} else if (seebean != null
				&& !seebean.getDeptName().equals("所有科室")) {
			msgData.setDataMe("", seebean.getHosid(), "", "",
					seebean.getDeptCode(), "", "", "PG", "");
		} else if (seebean == null) {
			if (str.equals(getResources().getString(R.string.setting_my_cosult))) {
				// The user id is turned into a string by concatenation with an empty string.
				msgData.setDataMe("" + user.getYhid(), "", "", "", "", "", "",
						"PS", "");
			} else {
				msgData.setDataMe("", "", "", "", "", "", "", "PA", "");
			}
		} else {
			msgData.setDataMe("", "", "", "", "", "", "", "PA", "");
		}
		setReload();
	}

	@Override
	protected void setReload() {
		// 清除新回复通知
		NotificationManage.cancleNofication(this, "",
				BasePushResult.newReply3Id);
		msgData.doRequest();
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.consult_select_offices_ll:
			// Marks the browse flow as active and clears the add flag; back() resets isSeeConsu.
			mainApplication.isSeeConsu = true;
			mainApplication.isAddConsu = false;

			if (bean != null) {
				ActivityUtile.departList(bean, this,
						SelectDepartmentActivity.class);
			} else {
				ActivityUtile
						.startActivityCommon(ConsultSelectOfficeActivity.class);
			}
			break;
		case R.id.fabbutton:
			// 按钮
			if (mainApplication.getUser_2() == null) {
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable("hosbean", bean);
			ActivityUtile.startAcctivity(AddConsultActivity.class, bundle, null);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Hands a form left by the detail or add screen to consultAdapter.changeBean, then clears
		// it so it is applied only once.
		if (mainApplication.userConsultForm != null) {
			consultAdapter.changeBean(mainApplication.userConsultForm);
			mainApplication.userConsultForm = null;
		}
	}

	@Override
	protected void back() {
		super.back();
		mainApplication.isSeeConsu = false;
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		UserConsultForm userConsultForm = (UserConsultForm) intent
				.getSerializableExtra("bean");

		SearchDepartResult bzksbean = null;// 医院点进来的科室数据，精确科室
		SearchDepartResult.Depart ptksbean = null;// 普通科室是从这里点进来的
		// Which extra is read depends on context: "ptbean" as a Depart when a hospital is set,
		// otherwise "seebean" as a SearchDepartResult.
		if (bean != null) {
			ptksbean = (SearchDepartResult.Depart) intent
					.getSerializableExtra("ptbean");
		} else {
			bzksbean = (SearchDepartResult) intent
					.getSerializableExtra("seebean");
		}

		// A newly posted consultation is inserted at position 0, and then the empty label is
		// updated.
		if (userConsultForm != null) {// 获取新发送的咨询，加到列表最上面
			consultAdapter.appentToList(userConsultForm, 0);

			if (consultAdapter.mList.size() == 0) {
				emptyMsgTv.setVisibility(View.VISIBLE);
			} else {
				emptyMsgTv.setVisibility(View.GONE);
			}
		}
		// A picked department is stored and getData runs again, so the list reloads in the new
		// mode.
		if (ptksbean != null) {
			departBean = ptksbean;
			if (bean != null) {
				officesTv.setText(departBean.getKsmc());
			}
			getData();
		}
		if (bzksbean != null) {
			seebean = bzksbean;
			if (bean == null) {
				officesTv.setText(seebean.getDeptName());
			}
			getData();
		}
	}

	@Override
	public void onBack(int what, int value1, int value2, Object obj) {

		switch (what) {
		case 100:
			// 正常数据
			MsgListData data = (MsgListData) obj;
			List<UserConsultForm> list = data.list;
			Paginator paginator = data.paginator;
			// The first page replaces the list and later pages append to it; the empty label
			// follows the adapter size after either.
			if (paginator.isFirstPage()) {
				consultAdapter.setList(list);
			} else {
				consultAdapter.appendToList(list);
			}
			if (consultAdapter.mList.size() == 0) {
				emptyMsgTv.setVisibility(View.VISIBLE);
			} else {
				emptyMsgTv.setVisibility(View.GONE);
			}
			showWait();

			listLv.setisLoadMore(paginator.isHasNextPage());
			break;
		case 102:// 错误信息

			data = (MsgListData) obj;
			// 服务器信息
			ToastUtils.showToast(data.msg);
			// After an error the manager's page state is reset through onRestPage before the
			// failure view is shown.
			msgData.onRestPage();
			failuer();
			break;
		case 110:
			// 网络错误
			ToastUtils.showToast(R.string.toast_network_error);
			msgData.onRestPage();
			failuer();
			break;

		default:
			break;
		}
		listLv.OnRenovationComplete();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions outside the adapter list are ignored; a valid row opens the detail screen for
		// a result with request code 104.
		if (position >= 0 && position < consultAdapter.mList.size()) {
			UserConsultForm bean = consultAdapter.mList.get(position);
			activityForResult(bean, ConsultDetailActivity.class, 104);
		}

	}

	@Override
	public void OnRenovationStart() {
		// Load-more asks the manager for the next request; pull-to-refresh resets its paging in
		// onRefresh.
		msgData.doNetRequest();
	}

	@Override
	public void onRefresh() {
		msgData.onResetPage();
	}

	@Override
	public boolean pushData(BasePushResult result, boolean isClick) {
		// Any newReply3 push reloads the current list, whatever filter is active, and reports the
		// push as handled.
		if (BasePushResult.newReply3.equals(result.getPushType())) {
			// 有新咨询或新回复
			setReload();
			return true;
		}
		return false;
	}

}
