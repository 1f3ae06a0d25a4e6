/*
 * Requests blood glucose lists for a patient over a start and end range, optionally narrowed by
 * onlyDay, using one BloodGlucoseListNetSource. BloodGlucoseListDataManager uses the same source
 * with the default listener, but this class rewrites the result codes to 24 and 25. A screen that
 * runs both managers can therefore route each reply by its code. Call a setData overload first;
 * doRequest sends whatever the source currently holds.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseListData;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseListNetSource;

/**
 * 
 * 类名称：BloodGlucoseListDataAllManager
 * 
 */
public class BloodGlucoseListDataAllManager extends AbstractDataManager<BloodGlucoseListData> {

	public static final int WHAT_SUGAR_SUCCESS = 24;
	public static final int WHAT_SUGAR_FAILED = 25;

	private BloodGlucoseListNetSource netSource = null;
	/**
	 * Both overrides drop the what supplied by the source and forward the fixed constant with the
	 * same data.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, BloodGlucoseListData data) {
			return super.onSuccess(WHAT_SUGAR_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, BloodGlucoseListData data) {
			return super.onFailed(WHAT_SUGAR_FAILED, data);
		}
	};

	public BloodGlucoseListDataAllManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new BloodGlucoseListNetSource();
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
	 * Sets all four request fields, including onlyDay, which may be null.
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
