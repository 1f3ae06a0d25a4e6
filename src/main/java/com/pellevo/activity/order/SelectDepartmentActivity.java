/*
 * Lets the user choose a department of one hospital, which is passed in as the "bean" extra.
 * Department groups are loaded through SearchDepartDataManager and shown on the left, and the
 * departments of the selected group are shown on the right. Tapping a department branches on two
 * mainApplication flags. isAddConsu builds an AddConsultBean for AddConsultActivity, isSeeConsu
 * passes the department to ConsultOnlineActivity, and otherwise the doctor list opens. back clears
 * both flags.
 */
package com.pellevo.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.hos.HosWZActivity;
import com.pellevo.activity.online.AddConsultActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.adapter.SelectDepartAdapter;
import com.pellevo.adapter.SelectDepartRightAdapter;
import com.pellevo.appNet.manage.SearchDepartDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.appNet.source.hosptial.SearchDepartListData;
import com.pellevo.utile.ActivityUtile;

import java.util.List;

public class SelectDepartmentActivity extends ActionBarCommonrTitle implements
		AdapterView.OnItemClickListener {
	private ListView leftListLv, rightListLv;
	private SelectDepartAdapter selectLeftAdapter;
	private SelectDepartRightAdapter selectRightAdapter;
	private HospitalListResult bean;
	private SearchDepartDataManager searchDepartData;
	/**
	 * These are the groups from the last successful response. dlist holds the departments shown on
	 * the right.
	 */
	private List<SearchDepartResult> list;
	private List<SearchDepartResult.Depart> dlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_department);
		Intent it = getIntent();
		if (it == null) {
			finish();
		} else {
			// The screen closes if the intent or the hospital bean is missing.
			bean = (HospitalListResult) it.getSerializableExtra("bean");
			if (bean == null) {
				finish();
			} else {
				setActionTtitle(R.string.register_select_depart);
				showBack();
				leftListLv = (ListView) findViewById(R.id.list1);
				rightListLv = (ListView) findViewById(R.id.list2);
				selectLeftAdapter = new SelectDepartAdapter(this);
				selectRightAdapter = new SelectDepartRightAdapter(this);
				leftListLv.setAdapter(selectLeftAdapter);
				rightListLv.setAdapter(selectRightAdapter);
				leftListLv.setOnItemClickListener(leftItemListener);
				rightListLv.setOnItemClickListener(this);
				findViewById(R.id.ll_backmain).setOnClickListener(this);
				// The ll_backmain entry is hidden while either consult flag is set.
				if(mainApplication.isAddConsu || mainApplication.isSeeConsu){
					findViewById(R.id.ll_backmain).setVisibility(View.GONE);
				}
				
				((TextView) findViewById(R.id.hostitle)).setText(bean
						.getYymc());
				searchDepartData = new SearchDepartDataManager(this);
				// The request is keyed by "appdeptlistv2" and the hospital's yyid.
				searchDepartData.setData("appdeptlistv2",bean.getYyid());
				setReload();
			}
		}
	}

			@Override
			public void setReload() {
				// Reloading only calls resetPage, and onCreate relies on this for the first load.
				searchDepartData.resetPage();

			}

			@Override
			protected void back() {
				super.back();
				// The flags are cleared after super.back, so a later visit opens in the normal
				// doctor-list mode.
				mainApplication.isAddConsu=false;
				mainApplication.isSeeConsu=false;
			}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.ll_backmain:
			ActivityUtile.startActivityHosBean(HosWZActivity.class,bean);
			break;
		}
	}

	private AdapterView.OnItemClickListener leftItemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> listView, View view, int pos,
				long id) {
			selectLeftAdapter.setCurrentPos(pos);
			selectLeftAdapter.notifyDataSetChanged();
			// pos indexes list as it was set in onBack, and the right list is replaced with that
			// group's departments.
			dlist = list.get(pos).department;
			selectRightAdapter.setList(dlist);
			selectRightAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			list = ((SearchDepartListData) obj).list;
			// With an empty list, the left selection is left alone and dlist keeps its previous
			// value.
			if (list.size() > 0) {
				selectLeftAdapter.setCurrentPos(0);
			}
			// If the first group's department is null, dlist is not overwritten, so the right list
			// keeps what it showed before.
			if (list.size() > 0 && list.get(0).department != null) {
				dlist = list.get(0).department;
			}

			selectRightAdapter.setList(dlist);
			selectLeftAdapter.setList(list);
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((SearchDepartListData) obj).msg);
			// Both failure codes call nextPageBack before failuer.
			searchDepartData.nextPageBack();
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			searchDepartData.nextPageBack();
			failuer();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Only positions inside mList are handled. For example, with three departments, positions
		// 0 to 2 are accepted.
		if (pos <= selectRightAdapter.mList.size() - 1) {
			SearchDepartResult.Depart dbean = selectRightAdapter.mList.get(pos);
			if (mainApplication.isAddConsu) {
				AddConsultBean addBean = new AddConsultBean();
				addBean.setDeptCode(dbean.getBzksid());
				// parseInt throws NumberFormatException if ksid is not numeric.
				addBean.setDeptId(Integer.parseInt(dbean.getKsid()));
				addBean.setHosId(dbean.getYyid());
				addBean.name = dbean.getKsmc();
				Bundle bundle = new Bundle();
				bundle.putSerializable("bean", addBean);
				ActivityUtile.startAcctivity(AddConsultActivity.class, bundle, null);
				finish();
			}else if (mainApplication.isSeeConsu) {

				Bundle bundle = new Bundle();
				bundle.putSerializable("ptbean", dbean);
				ActivityUtile.startAcctivity(ConsultOnlineActivity.class, bundle, null);
				finish();
			}else {
				// In the default mode, the department, the hospital's yyid and this activity are
				// passed on to the doctor list.
				ActivityUtile.doctorList(dbean,bean.getYyid(),this);	
			}
		}
	}

}
