/*
 * Collects one new medical record (text, an optional image and a date) and submits it to the
 * server. The type label and code come from the launching intent, and the patient id comes from
 * the logged-in user. On success the returned record gets a registration time and the patient's
 * name, then goes into mainApplication.userMedicalInfoVo for CaseActivity to pick up on resume.
 * The activity then finishes.
 */
package com.pellevo.activity.account.usercase;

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
import com.pellevo.activity.base.GetImageBaseActivity;
import com.pellevo.appNet.manage.CaseAddDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.appNet.parameters.out.ResetCaseAddBean;
import com.pellevo.appNet.source.cases.CasAddData;
import com.pellevo.appNet.uploading.UploadingImageMneger;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.DateUtil;

import java.util.Date;

public class CaseAddActivity extends GetImageBaseActivity implements UploadingImageMneger.UploadingBack {
	private TextView typeTv, timeTv;
	private String type;
	private CaseAddDataManager caseAddDataManager;
	private EditText msgEt;
	private ResetCaseAddBean bean;
	private Dialog dialog;
	private UploadingImageMneger uploadingImageMneger;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_case);
		setActionTtitle(R.string.add_case_title);
		showBack();
		showRightvBtn(R.string.add_case_complete);
		Intent in = getIntent();
		if (in == null) {
			finish();
			return;
		}
		type = in.getStringExtra("type");
		String mtype = in.getStringExtra("mtype");
		typeTv = (TextView) findViewById(R.id.add_case_type_tv);
		typeTv.setText(type);
		msgEt = (EditText) findViewById(R.id.add_case_msg_et);
		timeTv = (TextView) findViewById(R.id.add_case_time_tv);
		findViewById(R.id.add_case_change_lv).setOnClickListener(this);

		View viewRoot = findViewById(R.id.root_ll);
		initSeteleView(viewRoot, false, null, "3", UploadingTask.UPLODING_7N_IMAGE);

		ImageView imgeIv = (ImageView) findViewById(R.id.add_case_image_iv);
		TextView mantleTv = (TextView) findViewById(R.id.add_case_mantle_tv);
		setView(imgeIv, mantleTv);
		timeTv.setText(DateUtil.getTime());
		// The label shows the current time, but the submitted date is read from this tag, not from
		// the text.
		timeTv.setTag(DateUtil.getTimeYMD(new Date()));

		caseAddDataManager = new CaseAddDataManager(this);
		uploadingImageMneger = new UploadingImageMneger(this);
		dialog = DialogUtils.createWaitingDialog(this, R.string.dlg_waiting_order_tv);
		// Set up once in onCreate and reused for every submit attempt.
		bean = new ResetCaseAddBean();
		bean.setmType(mtype);
		LoingUserBean user = mainApplication.getUser_2();
		bean.setPatId(user.getYhid());
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.bar_btn_tv:
			// While imageTv is visible the save is refused with the upload_in toast.
			if (imageTv.getVisibility() == View.VISIBLE) {
				ToastUtils.showToast(R.string.upload_in);
				return;
			}
			String msg = msgEt.getText().toString();
			// Text and image are each optional, but at least one must be present. An empty field
			// leaves any value the bean already holds.
			if (!TextUtils.isEmpty(msg)) {
				bean.setmInfo(msg);
			}
			if (!TextUtils.isEmpty(imageUrl)) {
				bean.setmImg(imageUrl);
			}
			if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(bean.getmImg())) {
				ToastUtils.showToast(R.string.add_case_error);
				return;
			}
			Object tag = timeTv.getTag();
			if (tag != null) {
				String time = (String) tag;
				bean.setmDate(time);
			}
			dialog.show();
			caseAddDataManager.setData(bean);
			caseAddDataManager.doRequest();
			break;
		case R.id.add_case_change_lv:
			// Opens DateUtil's time selection for timeTv; submission later reads timeTv's tag.
			DateUtil.getTime(this, timeTv, 0, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed for every result code, including ones not handled below.
		dialog.dismiss();
		switch (what) {
		// 100 is success, 102 a server rejection carrying a message, and 110 a network error.
		case 100:
			CasAddData data = (CasAddData) obj;

			UserMedicalInfoVo caseBean = data.data;
			caseBean.setRegTime(new Date());
			caseBean.setPatName(mainApplication.getUser_2().getYhxm());
			// CaseActivity.onResume reads this field, inserts the record and sets the field back
			// to null.
			mainApplication.userMedicalInfoVo = caseBean;
			ToastUtils.showToast(R.string.add_case_ok);
			finish();
			break;
		case 102:
			ToastUtils.showToast(((CasAddData) obj).msg);
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			break;

		default:
			break;
		}
	}
}
