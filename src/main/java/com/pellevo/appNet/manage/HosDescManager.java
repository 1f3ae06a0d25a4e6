/*
 * Fetches one hospital's details. setData names the hospital by id and doRequest asks the network
 * source; the stock listener passes the result to the constructor's callback.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.HosDescData;
import com.pellevo.appNet.source.hosptial.HosDescNetsouce;

/**
 * 医院详情
 */
public class HosDescManager extends AbstractDataManager<HosDescData> {

	private HosDescNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public HosDescManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new HosDescNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String hosId) {
		// Overwrites any earlier id, so each request covers one hospital.
		netSource.hosId = hosId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
