/*
 * Lists a patient's doctors a page at a time. setData sets the patient and the status filter, and
 * resetPage and nextPage set the source's page and then fetch. nextPageBack undoes a nextPage
 * whose request failed.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.doc.MyDocListData;
import com.pellevo.appNet.source.doc.MyDocListNetsouce;

/**
 * 我的医生
 */
public class MyDocDataManager extends AbstractDataManager<MyDocListData> {

	private MyDocListNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public MyDocDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new MyDocListNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * @param docPatStatus "" for every relation, else only those with this status
	 */
	public void setData(Long patId, String docPatStatus) {
		netSource.patId = patId;
		netSource.docPatStatus = docPatStatus;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

	public void nextPage() {
		netSource.page++;
		doRequest();
	}

	public void resetPage() {
		netSource.page = 1;
		doRequest();
	}

	public void nextPageBack() {
		// Never goes below 1, so undoing after a failed first page keeps page 1.
		if (netSource.page > 1) {
			netSource.page--;
		}
	}
}
