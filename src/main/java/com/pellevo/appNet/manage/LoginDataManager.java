/*
 * Logs a user in. setData puts the mobile number, password and host id on the network source and
 * doRequest sends them; the stock listener passes the outcome to the constructor's callback.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.LoginData;
import com.pellevo.appNet.source.account.LoginNetsouce;

/**
 * 登录
 */
public class LoginDataManager extends AbstractDataManager<LoginData> {

	private LoginNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public LoginDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new LoginNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String mobileno, String pwd, String hostId) {
		// All three fields are replaced on each call, so a retry sends the latest values.
		netSource.mobileno = mobileno;
		netSource.pwd = pwd;
		netSource.hostId = hostId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
