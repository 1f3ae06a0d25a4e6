/*
 * Sets a new password in place of a forgotten one. setData puts the phone, new password and
 * verification code on the network source and doRequest sends them; the listener relabels results
 * with fixed codes for the constructor's callback.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.ResetPasswordData;
import com.pellevo.appNet.source.account.ResetPasswordNetsouce;

/**
 * 找回密码
 */
public class ResetPasswordDataManager extends AbstractDataManager<ResetPasswordData> {

	private ResetPasswordNetsouce netSource = null;
	/**
	 * Success reports 5, failure (server message or network) 6.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, ResetPasswordData data) {
			// 5 and 6 differ from RegisterDataManager's 3 and 4, so a single callback can serve
			// both.
			return super.onSuccess(5, data);
		}

		@Override
		protected Message onFailed(int what, ResetPasswordData data) {
			return super.onFailed(6, data);
		}
	};

	public ResetPasswordDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new ResetPasswordNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String phone, String pwd, String code) {
		netSource.phone = phone;
		netSource.pwd = pwd;
		netSource.code = code;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
