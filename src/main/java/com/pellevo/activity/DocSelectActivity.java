/*
 * Lists doctors for a search string passed as "str", in one of two modes chosen by whether a
 * department came with the intent as "bean". Without a department, HosDataManager asks for
 * recommended doctors and items are treated as specialists. With a department, it asks for that
 * department's doctors and an action-bar button toggles the department's favourite. onBack fills
 * DocSelectAdapter, or it updates favoriteId, the icon and the department stored on the
 * application object. Item clicks open different screens depending on the application's isAddDoc
 * flag, the doctor's relation status and the mode.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.DocSelectAdapter;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.HosDataManager;
import com.pellevo.appNet.parameters.in.DocInfo;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

/**
 * 科室查询，显示科室下的医生
 */
public class DocSelectActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
	private DocSelectAdapter adapter;
	private LoadMoreList listLv;

	// 查询需要的值
	private String str;

	// 收藏的当前科室
	private SearchDepartResult.Depart bean;

	private CollectAddDataManager addManager;
	private CollectDeleteDataManager deleteManager;
	private Dialog dialog;
	private LoingUserBean user;
	private HosDataManager manager;

	// 收藏id
	private String favoriteId;

	// 是否专家号查询
	private boolean isSpecialist;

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
			// An empty or missing search string closes the page. The department extra may be null,
			// and a null department selects the recommendation mode in initData.
			if (TextUtils.isEmpty(str)) {
				finish();
			} else {
				bean = (SearchDepartResult.Depart) it.getSerializableExtra("bean");
				// 显示返回按钮
				showBack();
				// 初始化视图
				listLv = (LoadMoreList) findViewById(R.id.list_lv);

				adapter = new DocSelectAdapter(this);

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
	 * Must run before setReload, which sends the request configured here.
	 */
	private void initData() {
		user = mainApplication.getUser_2();
		// 医院查询
		manager = new HosDataManager(this);

		listLv.setOnItemClickListener(this);

		// 关注
		addManager = new CollectAddDataManager(this);
		deleteManager = new CollectDeleteDataManager(this);
		// 等待框
		dialog = DialogUtils.createWaitingDialog(this);
		// 初始化下拉刷新，上拉加载监听
		listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
		// No department means recommended doctors: "apprecommendinfolist" with str and "3", and
		// isSpecialist is set so item clicks go to docWZ. With a department, "appdoclistv2" also
		// carries the department's ksid.
		if (bean == null) {
			isSpecialist = true;
			// 查询推荐选值
			manager.setData("apprecommendinfolist", str, "3");
			setActionTtitle(R.string.main_11);
		} else {
			// 查询预约选值
			manager.setDataDep("appdoclistv2", str, bean.getKsid(), "3");
			// 标题名称
			setActionTtitle(R.string.register_select_doctor);

			// 显示收藏按钮
			if (bean.getDeptFavId() != null && !TextUtils.isEmpty(bean.getDeptFavId())) {
				showRightvView(R.drawable.collect_dep_check);
				favoriteId = bean.getDeptFavId();
			} else {
				showRightvView(R.drawable.collect_dep);
				favoriteId = "";
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// 点击查询
		if (arg2 <= adapter.messages.size() - 1) {
			DoctorVo doctorVo = adapter.messages.get(arg2);
			DocInfo docInfo = doctorVo.getDocInfo();
			// In add-doctor mode, a doctor without doc info cannot be added, so only a toast is
			// shown.
			if(mainApplication.isAddDoc && docInfo == null) {
				ToastUtils.showToast(R.string.toast_add_doc_error);
			} else {
				// The first schedule entry stands for the doctor, and the did is copied onto it
				// when doc info exists.
				YyghYyysVoV2 doc = (YyghYyysVoV2) doctorVo.getYyysList().get(0);
				if (docInfo != null) {
					doc.setDid(docInfo.getDid());
				}
				// Add-doctor mode checks the relation status: "1" opens MydoctorActivity, "0"
				// shows a toast, and anything else opens DiseaseAfterActivity. Outside that mode,
				// recommendation mode opens docWZ and department mode opens docScheme.
				if(mainApplication.isAddDoc) {
					if("1".equals(doc.getDocPatStatus())) {
						ActivityUtile.startActivityCommon(MydoctorActivity.class);
					}else if("0".equals(doc.getDocPatStatus())){
						ToastUtils.showToast(R.string.doc_yswz_relation);
					}else {
						ActivityUtile.startAddDoc(DiseaseAfterActivity.class, doctorVo);
					}
				} else if (isSpecialist) {
					ActivityUtile.docWZ(doc, this);
				} else {
					ActivityUtile.docScheme(doc, this);
				}
			}
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed on every reply, including list results, for which it was never shown.
		dialog.dismiss();
		switch (what) {
			case 100:
				// 请求数据返回
				HosListData data = (HosListData) obj;
				adapter.setData(data.list);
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
			// Add succeeded: the new id is stored on the department, and that department is put on
			// the application object together with the isCollectChange flag.
			case 23:
				showRightvView(R.drawable.collect_dep_check);
				CollectAddData adddata = (CollectAddData) obj;
				favoriteId = "" + adddata.obj.getId();
				ToastUtils.showToast(R.string.collect_success);
				bean.setDeptFavId(favoriteId);
				mainApplication.depart = bean;
				mainApplication.isCollectChange = true;
				break;
			case 24:
				if (obj != null) {
					ToastUtils.showToast(((CollectAddData) obj).msg);
				} else {
					ToastUtils.showToast(R.string.toast_network_error);
				}
				break;
			// Delete succeeded: the department's favourite id is cleared and republished the same
			// way as after an add.
			case 21:
				favoriteId = "";
				showRightvView(R.drawable.collect_dep);
				ToastUtils.showToast(R.string.collect_cancel_success);
				bean.setDeptFavId(favoriteId);
				mainApplication.depart = bean;
				mainApplication.isCollectChange = true;
				break;
			case 22:
				if (obj != null) {
					ToastUtils.showToast(((CollectDeleteData) obj).msg);
				} else {
					ToastUtils.showToast(R.string.toast_network_error);
				}
				break;
		}
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
			case R.id.bar_btn_iv:
				// Empty favoriteId adds the department with type "4", its ksid and its hospital
				// id; otherwise it deletes by favoriteId. The waiting dialog stays up until
				// onBack.
				if (TextUtils.isEmpty(favoriteId)) {
					dialog.show();
					addManager.setData(user.getYhid(), "4", bean.getKsid() + "", bean.getYyid(),bean.getKsid());
					// 请求
					addManager.doRequest();
				} else {
					dialog.show();
					deleteManager.setData(favoriteId);
					deleteManager.doRequest();
				}
				break;
		}
	}
}
