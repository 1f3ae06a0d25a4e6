/*
 * Submits one blood glucose reading (patient id, value, type and time) through a single
 * BloodGlucoseNetsouce and reports the result under this class's own message codes. setData only
 * stores fields on the source; nothing is sent until doRequest, and the stored values stay for
 * later requests.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseData;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseNetsouce;

import java.util.Date;

/**
 * 
 * 类名称：BloodGlucoseDataManager
 * 
 */
public class BloodGlucoseDataManager extends AbstractDataManager<BloodGlucoseData> {
	public static final int WHAT_SUGAR_DELETE_SUCCESS = 21;
	public static final int WHAT_SUGAR__DELETE_FAILED = 22;

	private BloodGlucoseNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener() {

		// Ignores the incoming what and passes WHAT_SUGAR_DELETE_SUCCESS (21) to the base
		// listener, so the callback sees this fixed code.
		@Override
		protected Message onSuccess(int what, BloodGlucoseData data) {
			return super.onSuccess(WHAT_SUGAR_DELETE_SUCCESS, data);
		}

		// Likewise replaces whatever code the source reports with 22 on failure.
		@Override
		protected Message onFailed(int what, BloodGlucoseData data) {
			return super.onFailed(WHAT_SUGAR__DELETE_FAILED, data);
		}
	};

	public BloodGlucoseDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new BloodGlucoseNetsouce();
		netSource.setListener(listener);
	}

	public void setData(Long patId, Double bg, String bgType, Date bgTime) {
		netSource.patId = patId;
		netSource.bg = bg;
		netSource.bgType = bgType;
		netSource.bgTime = bgTime;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
