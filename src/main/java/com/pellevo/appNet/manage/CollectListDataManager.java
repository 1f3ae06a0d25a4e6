/*
 * Pages through a patient's collected items with one CollectListNetsouce, which keeps the page
 * counter. nextPage and resetPage change the page and then request. nextPageBack only rolls the
 * counter back after a failed load. Page state is read from the source's isNexPage and firstPage
 * flags.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CollectListData;
import com.pellevo.appNet.source.account.CollectListNetsouce;

/**
 * 
 * 类名称：CollectListDataManager
 * 
 * 
 */
public class CollectListDataManager extends AbstractDataManager<CollectListData> {

	private CollectListNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public CollectListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CollectListNetsouce();
		netSource.setListener(listener);
	}

	public void setData(Long patId) {
		netSource.patId = patId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

	public boolean isNextPage() {
		return netSource.isNexPage;
	}

	public boolean isFirstPage() {
		return netSource.firstPage;
	}

	/**
	 * Example: page 3 becomes 4 and page 4 is requested; if that load fails, nextPageBack returns
	 * the counter to 3.
	 */
	public void nextPage() {
		netSource.page++;
		doRequest();
	}

	/**
	 * 获取下一页数据失败，恢复page时使用
	 * 
	 */
	public void nextPageBack() {
		// The guard keeps page at 1 or more, so rolling back from page 1 leaves it at 1.
		if (netSource.page > 1) {
			netSource.page--;
		}
	}

	/**
	 * Restarts from page 1 and requests it at once.
	 */
	public void resetPage() {
		netSource.page = 1;
		doRequest();
	}
}
