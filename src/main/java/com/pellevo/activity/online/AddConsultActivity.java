/*
 * Screen for posting a new disease consultation. It gathers a department, free text and an
 * optional uploaded image into one AddConsultBean and submits it through AddConsultDataManager.
 * Hospital or doctor context arrives as intent extras and decides two things: the service name and
 * whether the department picker is shown. A department chosen in a picker comes back through
 * onNewIntent and is merged into the same bean. The result comes back in onBack, which fills in
 * display fields locally and hands the new consultation on.
 */
package com.pellevo.activity.online;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.base.GetImageBaseActivity;
import com.pellevo.activity.order.SelectDepartmentActivity;
import com.pellevo.appNet.manage.AddConsultDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.appNet.source.consult.AddConsultData;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;

import java.util.Date;

/**
 * 发布疾病咨询
 */
public class AddConsultActivity extends GetImageBaseActivity {

	/**
	 * Hospital passed as "hosbean"; when present, choosing a department goes through
	 * SelectDepartmentActivity for this hospital.
	 */
	private HospitalListResult hosbean;
	public static String TAG = "AddConsultActivity";
	private TextView officesTv;
	private EditText contentEt;

	private Dialog dialog;
	
	private AddConsultDataManager addConsultDataManager;
	
	/**
	 * Request body built up step by step in findView, onCreate, onNewIntent and on submit, then
	 * sent as a whole.
	 */
	private AddConsultBean bean;
	
	/**
	 * Doctor passed as "docbean"; when present it fixes doctor, did and hospital on the bean,
	 * hides the department row and waives the department check on submit.
	 */
	private YyghYyysVoV2 docbean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addconsult);
		// Must run before findView, which reads hosbean and docbean.
		initData();
		setActionTtitle(R.string.consul_add);
		showBack();

		showRightvBtn(R.string.add_case_complete);
		
		// Created before findView because findView writes the doctor fields and the service name
		// into it.
		bean = new AddConsultBean();
		findView();
		
		// The user may not be logged in when the screen opens; the login check on submit comes later.
		LoingUserBean user = mainApplication.getUser_2();
//		问医生传递patId，为用户id
		if (user != null) {
			bean.setPatId(user.getYhid());
		}
	}
	
	private void initData() {
		Intent intent=getIntent();
		if(intent!=null){
			hosbean = (HospitalListResult) intent.getSerializableExtra("hosbean");
	        docbean = (YyghYyysVoV2) intent.getSerializableExtra("docbean");
		}  
	}

	private void findView() {
		findViewById(R.id.consult_select_offices_ll).setOnClickListener(this);
		officesTv = (TextView) findViewById(R.id.consult_ffices_tv);
		contentEt = (EditText) findViewById(R.id.consult_content_change_et);
		ImageView imageIv = (ImageView) findViewById(R.id.load_image_iv);
		TextView imageTv = (TextView) findViewById(R.id.load_image_tv);
		initSeteleView(findViewById(R.id.consult_root_view), false, null, "5",
				UploadingTask.UPLODING_7N_IMAGE);
		setView(imageIv, imageTv);
		addConsultDataManager =new AddConsultDataManager(this);

		dialog = DialogUtils.createWaitingDialog(this,
				R.string.dlg_waiting_order_tv);
		if(docbean!=null){
			findViewById(R.id.consult_select_offices_ll).setVisibility(View.GONE);
			bean.setDocId(docbean.getYsid());
			bean.setDid(docbean.getDid());
			bean.setHosId(docbean.getYyid());
		}else{
			findViewById(R.id.consult_select_offices_ll).setVisibility(View.VISIBLE);
		}
		// With neither hospital nor doctor the service is appconsultsavegb; with either one it is
		// appconsultsave.
		if(hosbean==null && docbean==null){
			bean.setService("appconsultsavegb");
		}else{
			bean.setService("appconsultsave");
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.bar_btn_tv:
			// Submission is refused while imageTv is visible, which this code treats as an image
			// upload still in progress.
			if(imageTv.getVisibility()==View.VISIBLE){
				ToastUtils.showToast(R.string.upload_in);
				return;
			}
			String offices = officesTv.getText().toString();
			// A department is required only when no doctor was given, since the doctor already
			// fixes the hospital and did.
			if(TextUtils.isEmpty(offices) && docbean==null){
				ToastUtils.showToast(R.string.toast_select_offices);
				return;
			}
			String msg = contentEt.getText().toString();
			// At least one of text or image is required; for example, empty text with an uploaded
			// image still passes.
			if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(imageUrl)) {
				ToastUtils.showToast(R.string.add_case_error);
				return;
			}
			
			if (mainApplication.getUser_2() == null) {
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
				return;
			}
			// patId is set again here because the user may have logged in after onCreate.
			bean.setPatId(mainApplication.getUser_2().getYhid());
			if(!TextUtils.isEmpty(msg)){
				bean.setConsultContent(msg);
			}
			if(!TextUtils.isEmpty(imageUrl)){
				bean.setConsultImg(imageUrl);
			}
			
			// The waiting dialog is shown before the request; onBack dismisses it for every result
			// code.
			dialog.show();
			addConsultDataManager.setData(bean);
			addConsultDataManager.doRequest();

			break;
		case R.id.consult_select_offices_ll:
			// Marks the add flow as active and clears the browse flag; back() and onNewIntent
			// reset isAddConsu to false.
			mainApplication.isAddConsu =true;
			mainApplication.isSeeConsu = false;

			if (hosbean != null) {
				ActivityUtile.departList(
						hosbean, this, SelectDepartmentActivity.class);
			} else {
				ActivityUtile
						.startActivityCommon(ConsultSelectOfficeActivity.class);
			}
			
			break;

		default:
			break;
		}

	}

	@Override
	protected void back() {
		super.back();
		mainApplication.isAddConsu = false;
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mainApplication.isAddConsu =false;

		// The picked department arrives as the "bean" extra. deptCode is always copied, even if
		// null. hosId and deptId are copied only when non-null, so a hosId already set from the
		// doctor is kept.
		AddConsultBean addBean = (AddConsultBean) intent
				.getSerializableExtra("bean");
		if (addBean != null) {
			officesTv.setText(addBean.name);
			if(addBean.getHosId()!=null)
			bean.setHosId(addBean.getHosId());
		     bean.setDeptCode(addBean.getDeptCode());
			if(addBean.getDeptId()!=null)
				bean.setDeptId(addBean.getDeptId());
			
		}
	}

	@Override
	public void onBack(int what, int value1, int value2, Object obj) {
		dialog.dismiss();
		switch (what) {
		// On success the server's UserConsultForm is completed locally with the current time, the
		// shown department text, zero replies and the user's photo, name and sex.
		case 100:
			AddConsultData data = (AddConsultData) obj;
			UserConsultForm addBean =data.data;
			addBean.setConsultTime(new Date());
			addBean.setDeptName(officesTv.getText().toString());
			addBean.setReplyCount(0);
			addBean.setPatFaceUrl(mainApplication.getUser_2().getYhtp());
			addBean.setPatName(mainApplication.getUser_2().getYhxm());
			addBean.setPatSex(mainApplication.getUser_2().getYhxb());
			ToastUtils.showToast(R.string.add_case_ok);
			// With a doctor, the new consultation is left in mainApplication.userConsultForm for
			// the next resuming screen. Otherwise ConsultOnlineActivity is started with it as
			// "bean", and that activity's onNewIntent inserts it first.
			if(docbean!=null){
				mainApplication.userConsultForm = addBean;
				finish();
			}else{
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", addBean);
			ActivityUtile.startAcctivity(ConsultOnlineActivity.class, bundle,
					null);			
			finish();
			}
			break;
		// Code 110 is a network failure and 102 carries a server message; the screen stays open in
		// both cases.
		case 110:
//			网络异常
			ToastUtils.showToast(R.string.toast_network_error);

			break;
		case 102:
//			错误信息
			data = (AddConsultData) obj;
			ToastUtils.showToast(data.msg);
			break;

		default:
			break;
		}
	}

}
