/*
 * Requests blood pressure lists through one BloodPressureListNetSource. Two setters fill the
 * patient and date range, plus either a type or an onlyDay value. Results pass through the default
 * listener unchanged.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureListData;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureListNetSource;

/**
 * 
 * 类名称：BloodPressureListDataManager
 * 
 */
public class BloodPressureListDataManager extends AbstractDataManager<BloodPressureListData> {
	
	private BloodPressureListNetSource netSource = null;
	private DataManagerListener listener = new DataManagerListener();
	
	public BloodPressureListDataManager(DataManagerCallBack callback) {
		super(callback);
		netSource =new BloodPressureListNetSource();
		netSource.setListener(listener);
	}

	/**
	 * Leaves onlyDay untouched, so a value stored by an earlier setData call is still on the
	 * source when doRequest sends this one.
	 */
	public void setDataType(Long patId, Long startDate, Long endDate, String type) {
		netSource.patId = patId;
		netSource.startDate = startDate;
		netSource.endDate = endDate;
		netSource.type = type;
	}

	/**
	 * Leaves type untouched, so a type stored by setDataType stays set alongside onlyday.
	 */
	public void setData(Long patId, Long startDate, Long endDate, String onlyday) {
		netSource.patId = patId;
		netSource.startDate = startDate;
		netSource.endDate = endDate;
		netSource.onlyDay = onlyday;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
