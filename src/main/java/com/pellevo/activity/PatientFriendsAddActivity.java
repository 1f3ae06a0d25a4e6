/*
 * Composes a new post for the board whose fid arrives in the intent extras, and finishes at once
 * if fid is empty. The title, the body and the image state from GetImageBaseActivity's upload
 * setup are sent through AddPatientFriendsListDataManager when the right bar button is pressed. On
 * success it sets the shared change flag, so PatientFriendsActivity reloads its list on resume.
 */
package com.pellevo.activity;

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

public class PatientFriendsAddActivity extends GetImageBaseActivity {

	private EditText add_title_name, add_title_detail;
	private LoingUserBean user;
	private Dialog dialog;
	private AddPatientFriendsListDataManager manager;
	private String fid = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_friends_add);
		// getExtras() is read directly, so callers have to pass a bundle; PatientFriendsActivity
		// puts "fid" in it.
		fid = getIntent().getExtras().getString("fid");
		if (TextUtils.isEmpty(fid)) {
			this.finish();
		} else {
			initdata();
			findView();
			initTitleView();
		}
	}
	
	private void initdata() {
		user = mainApplication.getUser_2();
		dialog = DialogUtils.createWaitingDialog(this, R.string.dlg_waiting_order_tv);
		manager = new AddPatientFriendsListDataManager(this);
	}
	
	private void findView() {
		add_title_name = (EditText)findViewById(R.id.add_title_name);
		add_title_detail = (EditText)findViewById(R.id.add_title_detail);
		View viewRoot = findViewById(R.id.root_ll);
		ImageView imageIv = (ImageView) findViewById(R.id.upload_photo);
		TextView imageTv = (TextView) findViewById(R.id.upload_photo_one_tv);
		//上传配置
		initSeteleView(viewRoot, false, null, "2", UploadingTask.UPLODING_7N_IMAGE);

		// Image picking and upload are handled by the base class; the imageTv and imageUrl read in
		// OnItemClick come from there, not from the locals above.
		setView(imageIv, imageTv);
	}
	
	private void initTitleView(){
		setActionTtitle(R.string.patfriend_add_title);
		showBack();
		showRightvBtn(R.string.patfriend_add_title_text);
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
			case R.id.bar_btn_tv:
				// While imageTv is visible the upload counts as still running, and the post is not
				// sent.
				if (imageTv.getVisibility() == View.VISIBLE) {
					ToastUtils.showToast(R.string.upload_in);
					break;
				}
				String title = add_title_name.getText().toString();
				String detail = add_title_detail.getText().toString();
				// Both the title and the body must be non-empty; otherwise the fill-in-everything
				// toast is shown and nothing is sent.
				if (!TextUtils.isEmpty(title) &&
						!TextUtils.isEmpty(detail)) {
					dialog.show();
					manager.setData(user.getYhid(), fid, title, detail, imageUrl);
					manager.doRequest();
				} else {
					ToastUtils.showToast(R.string.toast_check_all_message);
				}
				break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// The waiting dialog is dismissed first, for every code.
		dialog.dismiss();
		switch (what) {
			case 100 : 
				ToastUtils.showToast(R.string.patfriend_add_title_success);
				// Sets the flag that PatientFriendsActivity checks in onResume, so its list
				// restarts from the first page.
				mainApplication.setPatientFriendListIsChange(true);
				this.finish();
				break;
			case 102 : 
				// A 102 reply with a null obj shows no message at all.
				if (obj != null) {
					PatientFriendsListData data = (PatientFriendsListData) obj;
					ToastUtils.showToast(data.msg);
				}
				break;
			case 110 :
				ToastUtils.showToast(R.string.toast_network_error);
				break;
		}
	}
	
}
