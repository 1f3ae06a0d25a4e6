/*
 * Changes a patient's password. setData gives the patient id and the old and new passwords to the
 * network source and doRequest sends them; the stock listener passes the results on unrelabeled.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.FindpwdData;
import com.pellevo.appNet.source.account.ResetpwdNetsouce;

/**
 * 修改密码
 */
public class ResetpwdDataManager extends AbstractDataManager<FindpwdData> {

	private ResetpwdNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public ResetpwdDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new ResetpwdNetsouce();
		netSource.setListener(listener);
	}

	public void setData(Long patId, String oldPwd, String newPwd) {
		// All three are replaced on each call.
		netSource.patId = patId;
		netSource.oldPwd = oldPwd;
		netSource.newPwd = newPwd;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
