/*
 * Shows the signed-in user's doctor list in a pull-to-refresh list, loading it through
 * MyDocDataManager and handing results to MyDocAdapter in onBack. onCreate runs initData and then
 * findView. findView wires the views and fires the first request, so the manager, the adapter and
 * the user must exist before any view work. Tapping a row opens that doctor's page, while the
 * header link and the add button start the add-doctor flow by setting mainApplication.isAddDoc,
 * which back clears. A doctor returned through onNewIntent is appended to the adapter, and setNull
 * switches the empty-state view after each change.
 */
package com.pellevo.activity.account.mydoc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.usercase.CaseActivity;
import com.pellevo.activity.order.SelectDepartmentActivity;
import com.pellevo.activity.order.SelectHospitalActivity;
import com.pellevo.adapter.MyDocAdapter;
import com.pellevo.appNet.manage.MyDocDataManager;
import com.pellevo.appNet.parameters.in.DocInfo;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.doc.MyDocListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.List;

public class MydoctorActivity extends ActionBarCommonrTitle implements
		LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {
	private LoadMoreList list_lv = null;
	private RelativeLayout my_doc_rl = null;
	private MyDocAdapter mydocAdapater = null;
	private MyDocDataManager mydocDataManager;
	private LoingUserBean user;
	private HospitalListResult bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydoctor);
		setActionTtitle(R.string.mydoctor);
		showBack();
		setLine(false);
		initData();
		findView();
	}

	/**
	 * The user and the cached hospital are read once here. Later, bean decides whether adding a
	 * doctor starts at department selection or at hospital selection.
	 */
	private void initData() {
		user = mainApplication.getUser_2();
		bean = mainApplication.getHos();
		mydocDataManager = new MyDocDataManager(this);
		mydocAdapater = new MyDocAdapter(this);

	}

	private void findView() {
		list_lv = (LoadMoreList) findViewById(R.id.list_lv);
		my_doc_rl = (RelativeLayout) findViewById(R.id.my_doc_rl);
		my_doc_rl.setOnClickListener(this);
		findViewById(R.id.add_doc_btn).setOnClickListener(this);
		// The header is attached before the adapter and sits at list position 0, which is why
		// onItemClick subtracts one from the position.
		initHeaderView();
		list_lv.setAdapter(mydocAdapater);
		list_lv.setStart(this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		list_lv.setisLoadMore(false);
		list_lv.setOnItemClickListener(this);
		requstData();
	}

	public void initHeaderView() {
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.mydoctor_listview_headview, null);
		headerView.findViewById(R.id.add_doc_tv).setOnClickListener(this);
		list_lv.addHeaderView(headerView);
	}

	/**
	 * 刷新数据
	 */
	private void requstData() {

		mydocDataManager.setData(user.getYhid(), "");
		setReload();
	}

	@Override
	protected void setReload() {
		mydocDataManager.doRequest();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			// On success the adapter gets the whole returned list, and setNull then shows or hides
			// the empty view to match it.
			MyDocListData data = (MyDocListData) obj;
			List<DoctorVo> list = data.list;
			mydocAdapater.setData(list);
			setNull();
			showWait();
			break;
		case 102:
		case 110:
			// Code 110 gets a generic network toast. Code 102 shows the server message from the
			// MyDocListData in obj, so obj must be that type in that case.
			if (110 == what)
				ToastUtils.showToast(R.string.toast_network_error);
			else
				ToastUtils.showToast(((MyDocListData) obj).msg);
			mydocDataManager.nextPageBack();
			failuer();
			break;
		default:
			break;
		}
		// This runs for every code, including unhandled ones, so the refresh indicator always
		// stops.
		list_lv.OnRenovationComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		// 点击跳转到医生主页
		position = position - 1;
		// With the header at position 0, the first doctor row arrives as position 1 and maps to
		// index 0. A tap on the header gives -1 and is ignored.
		if (position >= 0 && position < mydocAdapater.mList.size()) {
			DocInfo docInfo = mydocAdapater.mList.get(position).getDocInfo();
			// The doctor is opened by the first entry of getYyysList, stamped with the did from
			// getDocInfo, so that list must not be empty.
			YyghYyysVoV2 doc = mydocAdapater.mList.get(position)
					.getYyysList().get(0);
			doc.setDid(docInfo.getDid());
			ActivityUtile.docWZ(doc, this);
		}
	}

	@Override
	public void onRefresh() {
		mydocDataManager.resetPage();
	}

	@Override
	public void OnRenovationStart() {
		mydocDataManager.nextPage();
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.add_doc_btn:
		case R.id.add_doc_tv:
			// 增加医生
			mainApplication.isAddDoc = true;
			if (bean != null)
				ActivityUtile.departList(bean, this,
						SelectDepartmentActivity.class);
			else
				ActivityUtile.startActivityCommon(SelectHospitalActivity.class);
			break;
		case R.id.my_doc_rl:
			// 病例分享
			ActivityUtile.startActivityCommon(CaseActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		DoctorVo doctorVo = (DoctorVo) intent.getSerializableExtra("bean");
		// Only a DoctorVo extra under "bean" is added, which is the key MydoctorAddActivity uses
		// when it returns here after a successful add. The list is not reloaded.
		if (null != doctorVo) {
			mydocAdapater.appentToList(doctorVo);
			setNull();
		}
	}

	@Override
	protected void back() {
		super.back();
		// This clears the add flag set in OnItemClick, so leaving this screen ends the add flow.
		// onBackPressed routes through here as well.
		mainApplication.isAddDoc = false;
	}

	@Override
	public void onBackPressed() {
		back();
	}

	private void setNull() {
		if (mydocAdapater.mList == null || mydocAdapater.mList.size() == 0) {
			findViewById(R.id.null_lin).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.null_lin).setVisibility(View.GONE);
		}
	}
}
