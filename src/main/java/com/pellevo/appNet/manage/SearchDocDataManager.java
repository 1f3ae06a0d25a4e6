/*
 * Builds one SearchDocListNetsouce in the constructor, registers the listener on it, and drives it
 * by writing its public fields directly. Callers set hosId and deptId and then call doRequest. The
 * paging methods change the net source's page counter, and nextPage and resetPage send a new
 * request at once.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.SearchDocListData;
import com.pellevo.appNet.source.hosptial.SearchDocListNetsouce;

/**
 * 类描述：搜索医生列表请求<br>
 */
public class SearchDocDataManager extends AbstractDataManager<SearchDocListData> {
	
	private SearchDocListNetsouce netSource = null;
	
	private DataManagerListener listener = new DataManagerListener();

	public SearchDocDataManager(DataManagerCallBack context) {
		super(context);
		netSource = new SearchDocListNetsouce();
		netSource.setListener(listener);
	}
	
	public void setData(String hosId,String deptId) {
		netSource.hosId = hosId;
		netSource.deptId = deptId;
	}

	public void doRequest() {
		netSource.doRequest();
	}

	public boolean isNextPage() {
		return netSource.isNexPage;
	}

	public boolean isFirstPage() {
		return netSource.firstPage;
	}
	public void nextPage() {
		netSource.page++;
		doRequest();
	}
	
	/**
	 * Only steps the counter back, sends no request, and never goes below 1: page 3 becomes 2, and
	 * page 1 stays 1.
	 */
	public void nextPageBack() {
		if (netSource.page > 1) {
			netSource.page--;
		}
	}
	
	public void resetPage() {
		netSource.page=1;
		doRequest();
	}


}
