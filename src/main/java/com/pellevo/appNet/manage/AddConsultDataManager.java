/*
 * Sends a new consultation. The caller fills an AddConsultBean, setData hands it to the network
 * source and doRequest sends it; the stock listener reports the result to the constructor's
 * callback.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.appNet.source.consult.AddConsultData;
import com.pellevo.appNet.source.consult.AddConsultNetsouce;

/**
 * 新增咨询
 */
public class AddConsultDataManager extends AbstractDataManager<AddConsultData> {

	private AddConsultNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public AddConsultDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new AddConsultNetsouce();
		netSource.setListener(listener);
	}

	public void setData(AddConsultBean bean) {
		// Keeps the caller's object itself, not a copy.
		netSource.bean = bean;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
