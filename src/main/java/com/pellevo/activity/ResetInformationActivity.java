/*
 * Collects name, ID card number and phone number and submits them through UpdateInfoDataManager
 * with the fixed first argument "2". A waiting dialog stays up until the result comes back in
 * onBack.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.manage.UpdateInfoDataManager;
import com.pellevo.appNet.source.account.RegisterData;
import com.pellevo.dialog.DialogUtils;

/**
 * 重置账户信息
 */
public class ResetInformationActivity extends BaseActivity implements View.OnClickListener {

	private EditText nameEt,idcardEt,phoneEt;
	
	private Dialog dialog;
	private UpdateInfoDataManager updateInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_information);
		nameEt=(EditText) findViewById(R.id.name_info_et);
		idcardEt=(EditText) findViewById(R.id.idcard_info_et);
		phoneEt=(EditText) findViewById(R.id.phone_info_et);
		findViewById(R.id.update_btn).setOnClickListener(this);
		 updateInfo= new UpdateInfoDataManager(this);
		dialog = DialogUtils.createWaitingDialog(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.update_btn:
			String name=nameEt.getText().toString();
			String idcard=idcardEt.getText().toString();
			String phone=phoneEt.getText().toString();
			// Checked in the order phone, ID card, name, so only the first empty field's message
			// is shown; values are not trimmed, so whitespace passes.
			if(TextUtils.isEmpty(phone)){
				ToastUtils.showToast(R.string.toast_phone_code_error);
				return ;
			}
			if(TextUtils.isEmpty(idcard)){
				ToastUtils.showToast(R.string.toast_idcard_error);
				return ;
			}
			if(TextUtils.isEmpty(name)){
				ToastUtils.showToast(R.string.toast_name_error);
				return ;
			}
			dialog.show();
			updateInfo.setData("2",name,idcard,phone);
			updateInfo.doRequest();
			break;
		}
		
	}
	
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// The dialog is created in onCreate, so it exists for every result.
		dialog.dismiss();
		switch (what) {
		// Code 3 shows a success toast and closes the screen.
		case 3:
			ToastUtils.showToast(R.string.toast_register_complete);
			finish();
			break;
		// Code 4 shows the server message, or a network error when no response object came back,
		// and leaves the form open for another try.
		case 4:
			if(obj==null){
				ToastUtils.showToast(R.string.toast_network_error);
			}else{
				ToastUtils.showToast(((RegisterData) obj).msg);
			}
			break;
		}
		
	}

}
