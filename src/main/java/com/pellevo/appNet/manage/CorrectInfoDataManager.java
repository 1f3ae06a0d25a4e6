/*
 * Sends a login request through one LoginNetsouce and delivers the LoginData result through the
 * default listener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.LoginData;
import com.pellevo.appNet.source.account.LoginNetsouce;

/**
 * 
 * 类名称：CorrectInfoDataManager
 * 
 */
public class CorrectInfoDataManager extends AbstractDataManager<LoginData> {

	private LoginNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public CorrectInfoDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new LoginNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * The name argument is stored as the source's mobileno field, so callers pass the mobile
	 * number here.
	 */
	public void setData(String name, String pwd) {
		netSource.mobileno = name;
		netSource.pwd = pwd;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
