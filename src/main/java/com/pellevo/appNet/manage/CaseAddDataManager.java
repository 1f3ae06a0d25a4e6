/*
 * Adds a medical record. setData stores the caller's ResetCaseAddBean on the network source and
 * doRequest sends it; the stock listener passes the outcome to the constructor's callback.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.cases.CasAddData;
import com.pellevo.appNet.source.cases.CaseAddNetsouce;
import com.pellevo.appNet.parameters.out.ResetCaseAddBean;

/**
 * 添加病历
 */
public class CaseAddDataManager extends AbstractDataManager<CasAddData> {

	private CaseAddNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public CaseAddDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CaseAddNetsouce();
		netSource.setListener(listener);
	}

	public void setData(ResetCaseAddBean bean) {
		// Edits made to the bean before doRequest are sent too.
		netSource.bean = bean;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
