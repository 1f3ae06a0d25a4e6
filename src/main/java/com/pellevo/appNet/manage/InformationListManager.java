/*
 * Fetches a hospital's list of news columns. setData sets the hospital id and doRequest runs the
 * request; the stock listener passes the result to the constructor's callback.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.information.InformationListData;
import com.pellevo.appNet.source.information.InformationListNetsouce;

/**
 * 资讯栏目列表; the caller gets the plain codes 100 / 102 / 110.
 */
public class InformationListManager extends AbstractDataManager<InformationListData> {

	private InformationListNetsouce netSource = null;
	/**
	 * Left without overrides, unlike the listeners in this package that relabel codes.
	 */
	private DataManagerListener listener = new DataManagerListener();

	public InformationListManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new InformationListNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String hosid) {
		netSource.hosid = hosid;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
