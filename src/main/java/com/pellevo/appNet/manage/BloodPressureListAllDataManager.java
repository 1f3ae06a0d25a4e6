/*
 * Loads blood pressure lists for a patient between startDate and endDate, optionally limited by
 * onlyDay, through one BloodPressureListNetSource. Results are reported with codes 23 and 24
 * instead of the source's own, so a caller that also handles other managers can tell them apart.
 * The two setData overloads write the request fields. doRequest then sends the current contents of
 * the source, which stay in place for repeated requests.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureListData;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureListNetSource;

/**
 * 
 * 类名称：BloodPressureListAllDataManager
 * 
 */
public class BloodPressureListAllDataManager extends AbstractDataManager<BloodPressureListData> {
	public static final int WHAT_PRESSURE_SUCCESS = 23;
	public static final int WHAT_PRESSURE_FAILED = 24;

	private BloodPressureListNetSource netSource = null;
	private DataManagerListener listener = new DataManagerListener() {

		// Replaces the source's what with WHAT_PRESSURE_SUCCESS before the base listener builds
		// the message.
		@Override
		protected Message onSuccess(int what, BloodPressureListData data) {
			return super.onSuccess(WHAT_PRESSURE_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, BloodPressureListData data) {
			return super.onFailed(WHAT_PRESSURE_FAILED, data);
		}
	};

	public BloodPressureListAllDataManager(DataManagerCallBack callback) {
		super(callback);
		netSource = new BloodPressureListNetSource();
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
	 * Writes all four fields; a null onlyDay gives the same state as the three-argument overload.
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
