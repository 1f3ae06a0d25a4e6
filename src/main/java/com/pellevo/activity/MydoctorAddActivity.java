/*
 * Collects a request to add a doctor. onCreate fills docAddBean with the logged-in user's fields.
 * The doctor's fields come either from the "docbean" extra read by initData, or later from the
 * first entry of a DoctorVo delivered to onNewIntent. OnItemClick checks the input and sends
 * docAddBean through DocAddDataManager, and onBack handles the reply codes. The shared flag
 * mainApplication.isAddDoc is set before SelectHospitalActivity opens and is cleared on back or on
 * success.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.manage.DocAddDataManager;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.parameters.out.DocAddBean;
import com.pellevo.appNet.source.hosptial.DocAddData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

public class MydoctorAddActivity extends ActionBarCommonrTitle {
	private YyghYyysVoV2 bean;
	private TextView nameTv;
	private EditText affairEt;
	private DocAddDataManager dataManager;
	private Dialog dialog;
	private DocAddBean docAddBean = new DocAddBean();
	private DoctorVo doctorVo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydoctor_add);
		// initData must run before the bean check below, because bean stays null until the extra
		// has been read.
		initData();
		setActionTtitle(R.string.add_doc_title);
		showBack();
		findViewById(R.id.add_doc_select_btn).setOnClickListener(this);
		findViewById(R.id.dco_add_submit_btn).setOnClickListener(this);
		nameTv = (TextView) findViewById(R.id.add_doc_name_tv);
		affairEt = (EditText) findViewById(R.id.add_doc_affair_ed);
		dataManager = new DocAddDataManager(this);
		dialog = DialogUtils.createWaitingDialog(this);
		LoingUserBean user = mainApplication.getUser_2();
		docAddBean.setPatId("" + user.getYhid());
		docAddBean.setYhxm(user.getYhxm());
		docAddBean.setYhxb(user.getYhxb());
		docAddBean.setFaceUrl(user.getYhtp());
		docAddBean.setBirthday(DateUtil.getTimeYMD(user.getBirthday()));
		// When no doctor was passed in, the hospital and doctor fields stay unset until
		// onNewIntent supplies a DoctorVo.
		if(bean != null){
			bean.setDocPatStatus("0");
			docAddBean.setHosId(bean.getYyid());
			docAddBean.setDid(bean.getDid());
			docAddBean.setDocId(bean.getYsid().intValue());
			nameTv.setText(bean.getYsxm());
		}
	}

	private void initData() {
		Intent it = getIntent();
		if (it != null) {
			bean = (YyghYyysVoV2) it.getSerializableExtra("docbean");
		}
	}
	
	/**
	 * Clears the isAddDoc flag that the select button set before opening hospital selection.
	 */
	protected void back() {
		super.back();
		mainApplication.isAddDoc = false;
	}
	@Override
	public void onBackPressed() {
		back();
	}
	
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		doctorVo = (DoctorVo) intent.getSerializableExtra("bean");
		if (doctorVo != null) {
			// Only the first entry of getYyysList is used, and it overwrites any doctor fields set
			// earlier.
			YyghYyysVoV2 doc = doctorVo.getYyysList().get(0);
			doc.setDocPatStatus("0");
			docAddBean.setHosId(doc.getYyid());
			docAddBean.setDid(doc.getDid());
			docAddBean.setDocId(doc.getYsid().intValue());
			nameTv.setText(doc.getYsxm());
		}
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.add_doc_select_btn:
//			获取医院
			if(bean == null){
				mainApplication.isAddDoc = true;
				ActivityUtile.startActivityCommon(SelectHospitalActivity.class);
			}
			break;
		case R.id.dco_add_submit_btn:
//			添加医生
			String info = affairEt.getText().toString();
			// doctorVo is assigned only in onNewIntent; a doctor given through "docbean" is held
			// in bean instead.
			if (doctorVo == null && bean == null) {// 没有选择医生
				ToastUtils.showToast(R.string.toast_add_doc_one);
			} else if (TextUtils.isEmpty(info)) {// 没有填写信息
				ToastUtils.showToast(R.string.toast_check_all_message);
			} else {
				// The city area id is a fixed value; it is set together with the typed text just
				// before the request is sent.
				docAddBean.setCityAreaId("330101");
				docAddBean.setRegInfo(info);
				dialog.show();
				dataManager.setData(docAddBean);
				dataManager.doRequest();
			}
			break;
		}
	}
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed before the switch, so the waiting dialog closes whatever code arrives.
		dialog.dismiss();
		switch (what) {
		// Code 3 is success: doctorVo is handed to MydoctorActivity, and it is null when the
		// doctor came through "docbean".
		case 3:
			//返回医生列表
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", doctorVo);
			mainApplication.isAddDoc = false;
			ActivityUtile.startAcctivity(MydoctorActivity.class, bundle, null);
			finish();
			break;
		// Code 4 is failure: a null obj gets the generic network-error toast instead of the
		// DocAddData message.
		case 4:
			if (obj == null) {
				ToastUtils.showToast(R.string.toast_network_error);
				break;
			}
			ToastUtils.showToast(((DocAddData) obj).msg);
			break;
		}
	}

}
