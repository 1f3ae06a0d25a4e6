/*
 * Submits one blood pressure reading for a patient: systolic and diastolic values with the
 * measurement time, sent through a single BloodPressureNetsouce. The listener rewrites success and
 * failure to 21 and 22 before handing them to the base class. setData should run before doRequest,
 * because the source sends the fields last stored on it.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureData;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureNetsouce;

import java.util.Date;

/**
 * 
 * 类名称：BloodPressureDataManager
 * 
 */
public class BloodPressureDataManager extends AbstractDataManager<BloodPressureData> {
	public static final int WHAT_PRESSURE_DELETE_SUCCESS = 21;
	public static final int WHAT_PRESSURE__DELETE_FAILED = 22;

	private BloodPressureNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener() {

		// The what from the source is discarded; only the constant reaches the base listener.
		@Override
		protected Message onSuccess(int what, BloodPressureData data) {
			return super.onSuccess(WHAT_PRESSURE_DELETE_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, BloodPressureData data) {
			return super.onFailed(WHAT_PRESSURE__DELETE_FAILED, data);
		}
	};

	public BloodPressureDataManager(DataManagerCallBack callback) {
		super(callback);
		netSource = new BloodPressureNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * Each argument is copied straight onto the source with no range or null check here.
	 */
	public void setData(Long patId, Double sbp, Double dbp, Date bpTime) {
		netSource.patId = patId;
		netSource.sbp = sbp;
		netSource.dbp = dbp;
		netSource.bpTime = bpTime;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
