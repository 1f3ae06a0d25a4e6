/*
 * Searches the hospitals of a city. setData sets the city code and search key on the network
 * source and doRequest runs the search; the stock listener passes the results to the constructor's
 * callback.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.SearchHospitalListData;
import com.pellevo.appNet.source.hosptial.SearchHospitalListNetsouce;

/**
 * 城市医院列表
 */
public class SearchHospitalListDataManager extends AbstractDataManager<SearchHospitalListData> {

	private SearchHospitalListNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public SearchHospitalListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new SearchHospitalListNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String cityCode, String key) {
		netSource.cityCode = cityCode;
		// Both fields are replaced on each call.
		netSource.key = key;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
