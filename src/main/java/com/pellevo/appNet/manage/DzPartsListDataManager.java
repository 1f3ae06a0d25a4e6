/*
 * Requests DzPartsData filtered by a sex string through one DzPartsNetsouce and delivers results
 * through the default listener. setData stores the value on the source; doRequest sends it, and it
 * stays for later requests until replaced.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.smartdiag.DzPartsData;
import com.pellevo.appNet.source.smartdiag.DzPartsNetsouce;

/**
 * 
 * 类名称：DzPartsListDataManager
 * 
 */
public class DzPartsListDataManager extends AbstractDataManager<DzPartsData> {

	private DzPartsNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public DzPartsListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new DzPartsNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String sex) {
		netSource.sex = sex;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
