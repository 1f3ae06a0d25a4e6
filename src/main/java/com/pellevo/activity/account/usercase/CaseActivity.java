/*
 * Shows a patient's medical records in six tabs: all records, plus one tab per record type. The
 * screen loads the full list once for the logged-in user's id, then filters it locally by the type
 * code of the selected tab. Tapping a row asks for confirmation and deletes the record on the
 * server, then removes it from the local lists. New records come from CaseAddActivity through
 * mainApplication.userMedicalInfoVo, which onResume reads and clears. The same onBack receives
 * list and delete results, keyed by the what code.
 */
package com.pellevo.activity.account.usercase;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.AdapterInterface;
import com.pellevo.adapter.CaseAdapter;
import com.pellevo.appNet.manage.CaseDeleteDataManager;
import com.pellevo.appNet.manage.CaseListDataManager;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.appNet.source.cases.CasDeleteData;
import com.pellevo.appNet.source.cases.CaseListData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.NormalDialog;
import com.pellevo.view.HistoryTypeTv;
import com.pellevo.view.RecordPopup;

import java.util.ArrayList;
import java.util.List;

public class CaseActivity extends ActionBarCommonrTitle implements AdapterInterface, DialogInterface, RecordPopup.OnRecordDialogListener {
	private CaseListDataManager caseListDataManager;
	private CaseDeleteDataManager caseDeleteDataManager;
	/**
	 * The six tabs, the titles and the types arrays share indexes, so index 0 (type "") means all
	 * records and 1..5 map to MZ, JY, CF, FY and JC.
	 */
	private HistoryTypeTv[] tvs = new HistoryTypeTv[6];
	private int titles[] = { R.string.show_user_all, R.string.show_user_doctor, R.string.show_user_test, R.string.show_user_recipe, R.string.show_user_treat, R.string.show_user_state };
	private String types[] = { "", "MZ", "JY", "CF", "FY", "JC" };
	private int titleIndex;
	private List<UserMedicalInfoVo> list;
	private CaseAdapter adapter;
	private Long patId;
	private RecordPopup recordPop;
	private View add_item_rl;
	/**
	 * The tab selected last, even when it was already selected; onResume and initTitle() use it to
	 * pick the tab and the filter.
	 */
	private int num = 0;
	private LinearLayout emptyView;
	private Dialog loadDialog;

	/**
	 * Row position within the adapter's current, possibly filtered, list rather than within the
	 * full list.
	 */
	private int listIndex;

	/**
	 * Id of the record being deleted, kept so renovationList can find it once the delete succeeds.
	 */
	private String mInfoId;
	private NormalDialog normalDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_case);
		patId = mainApplication.getUser_2().getYhid();
		initView();
		showBack();
		setActionTtitle(R.string.show_user_title);
		setLine(false);
	}

	public void initView() {
		add_item_rl = findViewById(R.id.add_item_rl);
		tvs[0] = (HistoryTypeTv) findViewById(R.id.show_all_tv);
		tvs[1] = (HistoryTypeTv) findViewById(R.id.show_doctor_tv);
		tvs[2] = (HistoryTypeTv) findViewById(R.id.show_test_tv);
		tvs[3] = (HistoryTypeTv) findViewById(R.id.show_recipe_tv);
		tvs[4] = (HistoryTypeTv) findViewById(R.id.show_treat_tv);
		tvs[5] = (HistoryTypeTv) findViewById(R.id.show_state_tv);
		emptyView = (LinearLayout) findViewById(R.id.empty_ll);
		// Zeroes the counts and wires the tab clicks before any data arrives; setReload then
		// requests the list.
		initTitle(0);
		recordPop = new RecordPopup(this, this, false);
		findViewById(R.id.show_add_btn).setOnClickListener(this);
		ListView dataLv = (ListView) findViewById(R.id.data_lv);
		adapter = new CaseAdapter(this, this);
		dataLv.setAdapter(adapter);
		caseListDataManager = new CaseListDataManager(this);
		setReload();
	}

	@Override
	public void setReload() {
		caseListDataManager.setData(patId);
		caseListDataManager.doRequest();
	}

	/**
	 * Recounts every tab from the full list. For example, types MZ, MZ and JY give doctor "2",
	 * test "1", the other three "0" and all "3". A null list is replaced with an empty one and the
	 * counts are left unchanged.
	 */
	private void initTitle() {
		if (list != null) {
			for (int i = 1; i < tvs.length; i++) {
				int count = 0;
				for (int j = 0; j < list.size(); j++) {
					if (types[i].equals(list.get(j).getmType())) {
						count++;
					}
				}
				tvs[i].setData(titles[i], "" + count);
			}
			tvs[0].setData(titles[0], "" + list.size());
		} else {
			list = new ArrayList<UserMedicalInfoVo>();
		}
		tvs[num].selectTrue(true);
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Any result, success or failure, ends the waiting dialog started by onConfirm.
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
		switch (what) {
		// 19 is a list success, 20 a list failure, 21 a delete success and 22 a delete failure.
		case 19:
			CaseListData caseListData = (CaseListData) obj;
			list = caseListData.list;
			initTitle();
			adapter.setData(list);
			empty();
			showWait();
			break;
		case 20:
			// A null obj means no server reply, so the network-error toast is shown and the
			// failure state is set.
			if (obj != null) {
				ToastUtils.showToast(((CaseListData) obj).msg);
				showWait();
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
				failuer();
			}
			break;
		case 21:
			renovationList();
			break;
		case 22:
			if (obj != null) {
				ToastUtils.showToast(((CasDeleteData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shows "0" on every tab and registers this activity as each tab's click listener; the count
	 * variable stays 0 here.
	 */
	private void initTitle(int index) {
		int count = 0;
		for (int i = 1; i < tvs.length; i++) {
			tvs[i].setData(titles[i], "" + 0);
			tvs[i].setOnClickListener(this);
		}
		tvs[0].setData(titles[0], "" + count);
		tvs[0].setOnClickListener(this);
		tvs[index].selectTrue(true);

	}

	private void selectTitle(int index) {
		// num is set before the early return, so clicking the current tab still records it.
		this.num = index;
		if (titleIndex == index) {
			return;
		}
		titleIndex = index;
		for (int i = 0; i < tvs.length; i++) {
			if (index == i) {
				tvs[i].selectTrue(true);
			} else {
				tvs[i].selectTrue(false);
			}
		}
		// With no records, only the highlight changes; the adapter keeps what it showed.
		if (list == null || list.size() == 0) {
			return;
		}
		if (TextUtils.isEmpty(types[index])) {
			adapter.setData(list);
			empty();
			return;
		}
		// Builds a new filtered list, so the full list is not changed. Index 2, for example, keeps
		// only the JY entries.
		List<UserMedicalInfoVo> beans = new ArrayList<UserMedicalInfoVo>();
		for (int i = 0; i < list.size(); i++) {
			UserMedicalInfoVo bean = list.get(i);
			if (types[index].equals(bean.getmType())) {
				beans.add(bean);
			}
		}

		adapter.setData(beans);
		empty();
	}

	@Override
	public void OnItemClick(int id) {
		switch (id) {
		// Each tab id maps to the index of its entry in types.
		case R.id.show_all_tv:
			selectTitle(0);
			break;
		case R.id.show_doctor_tv:
			selectTitle(1);

			break;
		case R.id.show_test_tv:
			selectTitle(2);

			break;
		case R.id.show_recipe_tv:
			selectTitle(3);

			break;
		case R.id.show_treat_tv:
			selectTitle(4);

			break;
		case R.id.show_state_tv:
			selectTitle(5);

			break;
		case R.id.show_add_btn:
			showRecord();
			break;
		default:
			break;
		}
	}

	private void starActivity(String type, String mtype) {
		Intent it = new Intent();
		it.putExtra("type", type);
		it.putExtra("mtype", mtype);
		it.putExtra("patId", patId);
		it.setClass(this, CaseAddActivity.class);
		startActivity(it);
	}

	/**
	 * Called by the adapter with a row position; the confirmation dialog is created once and
	 * reused.
	 */
	@Override
	public void OnClick(int index) {
		listIndex = index;
		if (normalDialog == null) {
			normalDialog = DialogUtils.normalDialog(this, R.string.dlg_is_delete, this);
		}
		normalDialog.show();
	}

	@Override
	public void onConfirm(Object obj) {
		// Looks up the row in the adapter's list, so the position matches a filtered view too.
		UserMedicalInfoVo bean = adapter.list.get(listIndex);
		if (loadDialog == null) {
			loadDialog = DialogUtils.createWaitingDialog(this);
		}
		if (caseDeleteDataManager == null) {
			caseDeleteDataManager = new CaseDeleteDataManager(this);
		}
		loadDialog.show();
		// Stored so the success branch of onBack knows which record to drop.
		mInfoId = bean.getmInfoId();
		caseDeleteDataManager.setData(bean.getmInfoId());
		caseDeleteDataManager.doRequest();
	}

	@Override
	public void onCancel(Object obj) {
	}

	/**
	 * 刷新历史
	 */
	private void renovationList() {
		// Only the first entry whose id matches is removed, from the displayed rows and then from
		// the full list, followed by a recount of the tabs.
		if (adapter.list.size() > 0) {
			for (int i = 0; i < adapter.list.size(); i++) {
				UserMedicalInfoVo bean = adapter.list.get(i);
				if (mInfoId.equals(bean.getmInfoId())) {
					adapter.list.remove(i);
					adapter.notifyDataSetChanged();
					break;
				}
			}
		}

		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				UserMedicalInfoVo bean = list.get(i);
				if (mInfoId.equals(bean.getmInfoId())) {
					list.remove(i);
					break;
				}
			}
		}
		initTitle();
		empty();
	}

	/**
	 * Visibility follows the full list, so a tab filtered down to no rows still hides the empty
	 * view.
	 */
	private void empty() {
		if (list == null || list.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set by CaseAddActivity after a successful save and cleared below, so each new record is
		// added once.
		UserMedicalInfoVo userMedicalInfoVo = mainApplication.userMedicalInfoVo;
		if (userMedicalInfoVo != null) {
			if (list == null) {
				list = new ArrayList<UserMedicalInfoVo>();
			}
			list.add(userMedicalInfoVo);
			// Keeps the full list in ascending date order after the append.
			getList();
			// On the all tab the adapter is only told to refresh; on a tab whose type matches the
			// new record, the record is passed to the adapter.
			if (TextUtils.isEmpty(types[num])) {
				adapter.notifyDataSetChanged();
			}

			if (types[num].equals(userMedicalInfoVo.getmType())) {
				adapter.setData(userMedicalInfoVo);
			}
			mainApplication.userMedicalInfoVo = null;
			initTitle();
			empty();
		}

	}

	private void getList() {
		// Bubble sort ascending by getmDate(), which must be non-null for every entry. For dates
		// 3, 1, 2, the first pass gives 1, 2, 3. Each swap is done with remove and add at the same
		// index.
		if (list == null || list.size() <= 1) {
			return;
		}
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = 0; j < list.size() - 1 - i; j++) {// 当此次循环中该个数<前一个数，则替换
				if (list.get(j).getmDate().getTime() > list.get(j + 1).getmDate().getTime()) {
					UserMedicalInfoVo first = list.get(j);
					UserMedicalInfoVo second = list.get(j + 1);
					list.remove(j);
					list.add(j, second);
					list.remove(j + 1);
					list.add(j + 1, first);
				}
			}
		}
	}

	/** 添加病历的弹出框 */
	public void showRecord() {
		recordPop.showAtLocation(add_item_rl, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onRecordBack() {

	}

	@Override
	public void onVisit() {
		// Each callback passes a display label and the type code that CaseAddActivity saves as
		// mType.
		starActivity("就诊", "MZ");
	}

	@Override
	public void onTest() {
		starActivity("检验", "JY");

	}

	@Override
	public void onRecipe() {
		starActivity("处方", "CF");

	}

	@Override
	public void onTreat() {
		starActivity("服药", "FY");
	}

	@Override
	public void onState() {
		starActivity("病情", "JC");
	}
}
