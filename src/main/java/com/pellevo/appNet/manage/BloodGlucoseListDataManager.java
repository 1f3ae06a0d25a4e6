/*
 * Fetches a patient's blood glucose list for a start and end value, with an optional onlyDay
 * filter, through one BloodGlucoseListNetSource. Results go through an unmodified
 * DataManagerListener, so they arrive with whatever code the source reports. The setData overloads
 * only store values on the source; doRequest sends them.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseListData;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseListNetSource;

/**
 * 
 * 类名称：BloodGlucoseListDataManager
 * 
 */
public class BloodGlucoseListDataManager extends AbstractDataManager<BloodGlucoseListData> {
	
	private BloodGlucoseListNetSource netSource = null;
	private DataManagerListener listener = new DataManagerListener();
	
	public BloodGlucoseListDataManager(DataManagerCallBack callback) {
		super(callback);
		netSource =new BloodGlucoseListNetSource();
		netSource.setListener(listener);
	}

	/**
	 * Clears onlyDay, so a value from an earlier four-argument call is not sent again.
	 */
	public void setData(Long patId, Long startDate, Long endDate) {
		netSource.patId = patId;
		netSource.startDate = startDate;
		netSource.endDate = endDate;
		netSource.onlyDay = null;
	}
	

	/**
	 * Overwrites every request field; passing null for onlyDay has the same effect as the
	 * three-argument form.
	 */
	public void setData(Long patId, Long startDate, Long endDate, String onlyDay) {
		netSource.patId = patId;
		netSource.startDate = startDate;
		netSource.endDate = endDate;
		netSource.onlyDay = onlyDay;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}
	
}
