/*
 * Adds a schedule entry. setData stores the caller's RequestScheduleAddBean on the network source
 * and doRequest sends it; the stock listener passes the outcome to the constructor's callback.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.schedule.ScheduleAddData;
import com.pellevo.appNet.source.schedule.ScheduleAddNetsouce;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;

/**
 * 添加日程
 */
public class ScheduleAddDataManager extends AbstractDataManager<ScheduleAddData> {

	private ScheduleAddNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public ScheduleAddDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new ScheduleAddNetsouce();
		netSource.setListener(listener);
	}

	public void setData(RequestScheduleAddBean bean) {
		// Kept by reference until the next setData.
		netSource.bean = bean;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
