/*
 * Form for creating a post in the patient group named by the "fid" extra, with a title, detail
 * text and an optional uploaded image. The activity closes at once when fid is empty. The right
 * title button validates the form, shows a waiting dialog and sends the user's id, fid, title,
 * detail and imageUrl through AddPatientFriendsListDataManager. Every onBack dismisses the dialog.
 * On code 100 it sets the change flag, which makes PatientFriendsActivity reload on resume, and
 * then finishes.
 */
package com.pellevo.activity.doc.patitentfriend;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.GetImageBaseActivity;
import com.pellevo.appNet.manage.AddPatientFriendsListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.patfriend.PatientFriendsListData;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.dialog.DialogUtils;

public class PatientFriendsAddActivity extends
		GetImageBaseActivity {
	private EditText add_title_name;
	private EditText add_title_detail;
	private AddPatientFriendsListDataManager manager;
	private Dialog dialog;
	private LoingUserBean user;
	private String fid="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_friends_add);
		fid = getIntent().getExtras().getString("fid");
		if (TextUtils.isEmpty(fid)) {
			finish();
		} else {
			initdata();
			findView();
			initTitleView();
		}
	}

	private void initdata() {
		// The user supplies getYhid for the request, so it must be non-null when the form is
		// submitted.
		user = mainApplication.getUser_2();
		dialog = DialogUtils.createWaitingDialog(this,
				R.string.dlg_waiting_order_tv);
		manager = new AddPatientFriendsListDataManager(this);
	}

	private void findView() {
		add_title_name = (EditText) findViewById(R.id.add_title_name);
		add_title_detail = (EditText) findViewById(R.id.add_title_detail);
		View viewRoot = findViewById(R.id.root_ll);
		ImageView imageIv = (ImageView) findViewById(R.id.upload_photo);
		TextView imageTv = (TextView) findViewById(R.id.upload_photo_one_tv);
		// The root view and upload settings are handed to the base class, and setView passes it
		// the image and text views used by the upload flow.
		initSeteleView(viewRoot, false, null, "2",
				UploadingTask.UPLODING_7N_IMAGE);
		setView(imageIv, imageTv);
	}

	private void initTitleView() {
		setActionTtitle(R.string.patfriend_add_title);
		showBack();
		showRightvBtn(R.string.patfriend_add_title_text);
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.bar_btn_tv:
			// imageTv and imageUrl here are members visible to this method, not the locals in
			// findView. While imageTv is visible, submission is refused with the upload_in
			// message.
			if (imageTv.getVisibility() == View.VISIBLE) {
				ToastUtils.showToast(R.string.upload_in);
				break;
			}
			String title = add_title_name.getText().toString();
			String detail = add_title_detail.getText().toString();
			// Both title and detail are required, but the image is not.
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(detail)) {
				ToastUtils.showToast(R.string.toast_check_all_message);
				break;
			}
			dialog.show();
			manager.setData(user.getYhid(), fid, title, detail, imageUrl);
			manager.doRequest();
			break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// The dialog is dismissed before the switch, so it closes whatever the code is.
		dialog.dismiss();
		switch (what) {
		case 100:
			ToastUtils.showToast(R.string.patfriend_add_title_success);
			// PatientFriendsActivity.onResume reads this flag, reloads from the first page and
			// then clears it.
			mainApplication.setPatientFriendListIsChange(true);
			finish();
			break;
		case 102:
			// A server failure shows the message only when a response object is present, and the
			// screen stays open for a retry.
			if (obj != null) {
				PatientFriendsListData data = (PatientFriendsListData) obj;
				ToastUtils.showToast(data.msg);
			}
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			break;
		}
	}
}
