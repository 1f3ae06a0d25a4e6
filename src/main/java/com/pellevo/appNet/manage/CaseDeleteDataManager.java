/*
 * Deletes one medical record by its id. setData puts the id on the network source and doRequest
 * sends it; the listener below relabels the outcome with fixed codes for the constructor's
 * callback.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.cases.CasDeleteData;
import com.pellevo.appNet.source.cases.CaseDeleteNetsouce;

/**
 * 删除病历
 */
public class CaseDeleteDataManager extends AbstractDataManager<CasDeleteData> {

	private CaseDeleteNetsouce netSource = null;
	/**
	 * Success reports 21, failure (server message or network) 22.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, CasDeleteData data) {
			// The what passed in by the source is ignored; only 21 reaches the callback.
			return super.onSuccess(21, data);
		}

		@Override
		protected Message onFailed(int what, CasDeleteData data) {
			return super.onFailed(22, data);
		}
	};

	public CaseDeleteDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CaseDeleteNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String mInfoId) {
		netSource.mInfoId = mInfoId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
