/*
 * A form prefilled from the logged-in user, where the patient's name, id card and phone can be
 * corrected before confirming the order. The update button validates the fields and writes them
 * into the person fields of the shared orderDetailBean, then opens OrderDetailActivity. onBack
 * handles codes 3 and 4: 3 shows a completion toast and closes the screen, and 4 shows either a
 * network error or the server message from RegisterData.
 */
package com.pellevo.activity.order;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.IdCardUtils;
import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.manage.UpdateInfoDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.RegisterData;
import com.pellevo.utile.ActivityUtile;

/**
 * 预约就诊-提交信息
 */
public class ResetInformationActivity extends ActionBarCommonrTitle {
	private EditText nameEt,idcardEt,phoneEt;
	private Dialog dialog;
	private UpdateInfoDataManager updateInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_information);
		setActionTtitle(R.string.register_information);
		showBack();
		nameEt=(EditText)findViewById(R.id.name_info_et);
		idcardEt=(EditText)findViewById(R.id.idcard_info_et);
		phoneEt=(EditText)findViewById(R.id.phone_info_et);
		findViewById(R.id.update_btn).setOnClickListener(this);
		// The user must be non-null, because all three fields are read from it straight away.
		LoingUserBean user=mainApplication.getUser_2();
		nameEt.setText(user.getYhxm());
		idcardEt.setText(user.getZjhm());
		phoneEt.setText(user.getSjhm());
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bar_back_tv:
			back();
			break;
		case R.id.update_btn:
			// The name and phone are used untrimmed; only the id card is trimmed.
			String name=nameEt.getText().toString();
			String idcard=idcardEt.getText().toString();
			String phone=phoneEt.getText().toString();
			
			// Checks run in a fixed order: phone, then id card, then name. Only the first failure
			// is shown.
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(R.string.toast_phone_error);
			}else if(!StringUtil.isPhone(phone)){
				ToastUtils.showToast(R.string.phone_11_error);
			}else if (TextUtils.isEmpty(idcard)) {
				ToastUtils.showToast(R.string.toast_idcard_error);
			}else if (!IdCardUtils.validateCard(idcard.trim())) {
                ToastUtils.showToast(R.string.idcard_error);
			}else if (idcard.trim().length()<18||idcard.trim().length()>18) {
                ToastUtils.showToast(R.string.idcard_18_error);
			}else if(TextUtils.isEmpty(name)){
				ToastUtils.showToast(R.string.toast_name_error);
			} else {
				// The trimmed ID text is stored, and sex is derived from it.
				mainApplication.orderDetailBean.personName=name;
				mainApplication.orderDetailBean.personNumber=idcard.trim();
				mainApplication.orderDetailBean.personPhoen=phone;
				mainApplication.orderDetailBean.personSex=IdCardUtils.getGenderByIdCard(idcard.trim());
				ActivityUtile.startActivityCommon(OrderDetailActivity.class);
			}
			break;
		}
	}
	
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// dialog is dismissed first for every response code, before the code is examined.
		dialog.dismiss();
		switch(what){
		case 3:
			ToastUtils.showToast(R.string.toast_register_complete);
			finish();
			break;
		case 4:
			if (obj==null) {
				ToastUtils.showToast(R.string.toast_network_error);
			}else {
				ToastUtils.showToast(((RegisterData)obj).msg);
			}
			break;
		}
	}

	
}
