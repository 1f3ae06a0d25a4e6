/*
 * Pages through a department search from a SearchDepartListNetsouce for a given service and hosId.
 * setService can change only the service. The page counter on the source moves with nextPage,
 * resetPage and nextPageBack, and the first two also send a request.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.SearchDepartListData;
import com.pellevo.appNet.source.hosptial.SearchDepartListNetsouce;

public class SearchDepartDataManager extends AbstractDataManager<SearchDepartListData> {

	private SearchDepartListNetsouce netSource = null;

	public SearchDepartDataManager(DataManagerCallBack callBack) {
		super(callBack);

		netSource = new SearchDepartListNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener();

	public void setData(String service, String hosId) {
		this.netSource.service = service;
		this.netSource.hosId = hosId;
	}

	/**
	 * Changes only service, keeping hosId and the current page. Call resetPage afterwards to fetch
	 * from the first page.
	 */
	public void setService(String service){
		this.netSource.service = service;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

	/** 判断下一页是否有数据 */
	public boolean isNextPage() {
		return this.netSource.isNexPage;
	}

	/** 判断第一页是否有数据 */
	public boolean isFirstPage() {
		return this.netSource.firstPage;
	}

	/** 下一页 */
	public void nextPage() {
		// Page 1 becomes 2 and then page 2 is requested.
		this.netSource.page++;
		doRequest();
	}

	public void nextPageBack() {
		// Steps back only while the page is above 1, so page 1 stays 1. It sends no request.
		if (this.netSource.page > 1) {
			this.netSource.page--;
		}
	}

	/** 重置第一页 */
	public void resetPage() {
		this.netSource.page = 1;
		doRequest();
	}

}
