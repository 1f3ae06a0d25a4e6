/*
 * Collects a phone number and checks it with StringUtil.isPhone. If it passes, the screen opens
 * ResetPasswordActivity with the number and closes itself; otherwise it only shows a toast.
 */
package com.pellevo.activity.account;

import android.os.Bundle;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.utile.ActivityUtile;

/**
 * <p>
 * Title: 输入手机号
 * </p>
 */
public class PhoneCodeActivity extends ActionBarCommonrTitle {
	
	private EditText phoneEt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_code);
		
		phoneEt = (EditText) findViewById(R.id.phone_et);
		findViewById(R.id.phone_btn).setOnClickListener(this);
		
		setActionTtitle(R.string.phone_title);
		showBack();
	}
	
	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.phone_btn:
			String phone = phoneEt.getText().toString();
			if (!StringUtil.isPhone(phone)) {
				ToastUtils.showToast(R.string.toast_phone_error);
				break;
			} 
			// Finishing after the start removes this screen, so going back from the reset screen
			// skips it.
			ActivityUtile.startActivityString(ResetPasswordActivity.class, phone);
			finish();
			break;
		default:
			break;
		}
	}
}
