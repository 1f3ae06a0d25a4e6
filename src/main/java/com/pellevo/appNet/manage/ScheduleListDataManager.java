/*
 * Lists a patient's schedule entries in pages. setData and setLimit fill the request and doRequest
 * fetches the current page; nextPage advances and fetches, and nextPageBack steps back after a
 * failure. The page counter lives on the network source.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.schedule.ScheduleListData;
import com.pellevo.appNet.source.schedule.ScheduleListNetsouce;

/**
 * 日程列表; requests the current page, from 1.
 */
public class ScheduleListDataManager extends AbstractDataManager<ScheduleListData> {

	private ScheduleListNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public ScheduleListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new ScheduleListNetsouce();
		netSource.setListener(listener);
	}

	public void setData(Long patId) {
		netSource.patId = patId;
	}

	public void setLimit(String limit) {
		// The page size as text; set it before a request for it to apply to that request.
		netSource.limit = limit;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

	/**
	 * The page advances before the request; call nextPageBack if it fails.
	 */
	public void nextPage() {
		netSource.page++;
		doRequest();
	}

	/**
	 * 获取下一页数据失败，恢复page时使用; never below 1.
	 */
	public void nextPageBack() {
		if (netSource.page > 1) {
			netSource.page--;
		}
	}
}
