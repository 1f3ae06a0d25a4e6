/*
 * Registers an account. setData puts the phone, password and verification code on the network
 * source and doRequest sends them; the listener relabels the outcome with fixed codes for the
 * constructor's callback.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.RegisterData;
import com.pellevo.appNet.source.account.RegisterNetsouce;

/**
 * 注册
 */
public class RegisterDataManager extends AbstractDataManager<RegisterData> {

	private RegisterNetsouce netSource = null;
	/**
	 * Success reports 3, failure (server message or network) 4.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, RegisterData data) {
			return super.onSuccess(3, data);
		}

		@Override
		protected Message onFailed(int what, RegisterData data) {
			return super.onFailed(4, data);
		}
	};

	public RegisterDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new RegisterNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String phone, String pwd, String code) {
		// Each call overwrites all three fields, so a retry after a new code sends the new one.
		netSource.phone = phone;
		netSource.pwd = pwd;
		netSource.code = code;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
