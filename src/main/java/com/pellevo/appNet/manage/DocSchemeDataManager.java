/*
 * Requests doctor scheme list data for an orgid and docid through one DocSchemeListNetsouce, with
 * the default listener passing results to the callback. setData stores both ids; doRequest sends
 * them, and they stay on the source for repeat requests.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.DocSchemeData;
import com.pellevo.appNet.source.hosptial.DocSchemeListNetsouce;

/**
 * 
 * 类名称：DocSchemeDataManager
 * 
 */
public class DocSchemeDataManager extends AbstractDataManager<DocSchemeData> {

	private DocSchemeListNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public DocSchemeDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new DocSchemeListNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String orgid, String docid) {
		netSource.orgid = orgid;
		netSource.docid = docid;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
