/*
 * Requests department data for symMapIds and a hostId through one DzDepartNetsouce, with results
 * coming back through the default listener. setData stores both strings on the source, replacing
 * earlier values, and doRequest sends them.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.smartdiag.DzDepartData;
import com.pellevo.appNet.source.smartdiag.DzDepartNetsouce;

/**
 * 
 * 类名称：DzDepartListDataManager
 * 
 */
public class DzDepartListDataManager extends AbstractDataManager<DzDepartData> {

	private DzDepartNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public DzDepartListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new DzDepartNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * Both values are copied as given, with no null or format check here.
	 */
	public void setData(String symMapIds, String hostId) {
		netSource.symMapIds = symMapIds;
		netSource.hostId = hostId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
