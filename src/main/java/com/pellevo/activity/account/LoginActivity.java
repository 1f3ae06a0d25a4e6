/*
 * Login screen. It prefills the account field and avatar from the last stored user and clears the
 * stored token. On submit it checks the input, then passes name, password and the ClientInfo host
 * id to LoginDataManager. The result comes back through onBack, which dismisses the waiting dialog
 * and, on 100, stores the user and hos data, starts push and closes the screen.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.mellezo.ddyshz.R;

import com.common.constants.ClientInfo;
import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.manage.LoginDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.LoginData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;

/**
 * <p>
 * Title: 登录页面
 * </p>
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText nameEt, passwordEt;

	private LoginDataManager dataManager;

	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		findViewById(R.id.login_forget_password_tv).setOnClickListener(this);
		findViewById(R.id.login_register_tv).setOnClickListener(this);
		findViewById(R.id.login_btn).setOnClickListener(this);

		nameEt = (EditText) findViewById(R.id.login_name_et);
		setHintEt(this.getString(R.string.login_et_account_hint), nameEt);
		passwordEt = (EditText) findViewById(R.id.login_password_et);
		setHintEt(this.getString(R.string.login_et_password_hint), passwordEt);
		// Built once here, shown before each request and dismissed at the start of every onBack
		// call.
		dialog = DialogUtils.createWaitingDialog(this);
		dataManager = new LoginDataManager(this);
		LoingUserBean user = mainApplication.getUser_2();
		String name = "";
		// With no stored user, name stays empty and the account field keeps its hint.
		if (user != null) {
			if (!TextUtils.isEmpty(user.getYhtp())) {
				String photo = user.getYhtp();
				ImageView heandIv = (ImageView) findViewById(R.id.login_hend_iv);
				BitmapMgr.loadSmallBitmap(heandIv, user.getYhtp(), R.drawable.default_head_pat);
			}
			name = user.getSjhm();
		}
		if (!TextUtils.isEmpty(name)) {
			nameEt.setText(name);
		}

		// The token is cleared every time this screen is created, even when a stored user fills
		// the fields.
		mainApplication.clearToken();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.login_forget_password_tv:
			ActivityUtile.startActivityCommon(PhoneCodeActivity.class);
			break;
		case R.id.login_register_tv:
			ActivityUtile.startActivityCommon(RegisterActivity.class);
			break;
		case R.id.login_btn:
			String name = nameEt.getText().toString();
			String password = passwordEt.getText().toString();
			// Checks run in order, and each failure breaks out of the switch before any request:
			// empty name, empty password, then a password shorter than 6 characters. So "12345" is
			// rejected while "123456" is sent.
			if (TextUtils.isEmpty(name)) {
				ToastUtils.showToast(R.string.login_name_error);
				break;
			} else if (TextUtils.isEmpty(password)) {
				ToastUtils.showToast(R.string.login_password_error);
				break;
			}else if(password.length()<6){
				ToastUtils.showToast(R.string.toast_passwprd_length_error);
				break;
			}
			dialog.show();
			dataManager.setData(name, password, ClientInfo.getInstance().getHostId(this));
			dataManager.doRequest();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed before the switch, so it closes for every what code, including ones not
		// handled below.
		dialog.dismiss();
		switch (what) {
		// obj is cast to LoginData; user and hos are saved before startPush runs.
		case 100:
			LoginData loginData = (LoginData) obj;
			mainApplication.setUser(loginData.loingUserBean);
			mainApplication.setHos(loginData.hos);
			mainApplication.startPush();
			finish();
			break;

		case 102:
			loginData = (LoginData) obj;
			ToastUtils.showToast(loginData.msg);
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			break;
		}
	}
}
