/*
 * Registration screen with a countdown code button. TimeButton calls getCode, which checks the
 * typed phone, remembers it and requests a code. The register button then sends that remembered
 * phone together with the password and code. Both request managers report through onBack, which
 * dismisses the waiting dialog and handles each result by its what code.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.manage.RegisterDataManager;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.account.RegisterData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.view.TimeButton;

/**
 * <p>
 * Title: 注册
 * </p>
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, TimeButton.OnCode {

	private EditText nameEt, passwordEt, msgEt;

	private RegisterDataManager registerDataManager;
	private CaptchaDataManager captchaDataManager;

	private Dialog dialog;

	/**
	 * Set only by getCode once the phone passes the check, so registration uses the number the
	 * code was requested for, even if the field is edited afterwards.
	 */
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		nameEt = (EditText) findViewById(R.id.registe_name_et);
		passwordEt = (EditText) findViewById(R.id.registe_password_et);
		msgEt = (EditText) findViewById(R.id.registe_msg_et);
		TimeButton timeBtn = (TimeButton) findViewById(R.id.registe_code_btn);
		timeBtn.init(this);

		findViewById(R.id.register_login_tv).setOnClickListener(this);
		findViewById(R.id.register_btn).setOnClickListener(this);

		registerDataManager = new RegisterDataManager(this);
		dialog = DialogUtils.createWaitingDialog(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_login_tv:
			onBackPressed();
			break;
		case R.id.register_btn:
			String pwd = passwordEt.getText().toString();
			String code = msgEt.getText().toString();
			// Checked in order: an empty phone means no code was requested yet, then an empty
			// code, then a password that is empty or shorter than 6 characters; only if all pass
			// is the request sent.
			if(TextUtils.isEmpty(phone)){
				ToastUtils.showToast(R.string.toast_phone_code_error);
			} else if (TextUtils.isEmpty(code)) {
				ToastUtils.showToast(R.string.toast_code_error);
			}else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
				// 密码规则
				ToastUtils.showToast(R.string.toast_passwprd_error);
			} else {
				dialog.show();
				registerDataManager.setData(phone, pwd, code);
				registerDataManager.doRequest();
			}
			break;
		}
	}

	@Override
	public boolean getCode() {
		// The result goes back to the TimeButton caller: true only when a code request was sent,
		// false when the phone check fails.
		boolean showDialog = false;
		String name = nameEt.getText().toString();
		if (!StringUtil.isPhone(name)) {
			ToastUtils.showToast(R.string.toast_phone_error);
		} else {
			showDialog = true;
			phone = name;
			// Created on the first valid request and reused for later ones.
			if(captchaDataManager ==null){
				captchaDataManager = new CaptchaDataManager(this);
			}
			captchaDataManager.setData(phone, "1", "3", "", "");
			captchaDataManager.doRequest();
		}
		return showDialog;
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed on every callback, including code-request results for which it was never
		// shown.
		dialog.dismiss();
		CaptchaData captchaData;
		switch (what) {
		case 1:
			break;
		// For codes 2 and 4, a null result shows the network error toast instead of a server
		// message.
		case 2:
			captchaData = (CaptchaData)obj;
			if(captchaData!=null){
				ToastUtils.showToast(((CaptchaData) obj).msg);
			}else{
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		// Code 3 closes the screen after the completion toast.
		case 3:
			ToastUtils.showToast(R.string.toast_register_complete);
			finish();
			break;
		case 4:
			RegisterData data = (RegisterData) obj;
			if (data == null) {
				ToastUtils.showToast(R.string.toast_network_error);
				break;
			}
			ToastUtils.showToast(((RegisterData) obj).msg);
			break;
		}
	}
}
