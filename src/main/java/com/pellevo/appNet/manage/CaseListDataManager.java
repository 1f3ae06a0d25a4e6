/*
 * Loads a patient's list of medical records. setData sets the patient id and doRequest fetches;
 * the listener relabels results with fixed codes before they reach the constructor's callback.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.cases.CaseListData;
import com.pellevo.appNet.source.cases.CaseListNetsouce;

/**
 * 病历列表
 */
public class CaseListDataManager extends AbstractDataManager<CaseListData> {

	private CaseListNetsouce netSource = null;
	/**
	 * Success reports 19, failure (server message or network) 20.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, CaseListData data) {
			// Whatever what the source gives is replaced, so callers match on 19 alone.
			return super.onSuccess(19, data);
		}

		@Override
		protected Message onFailed(int what, CaseListData data) {
			// The failure what is likewise replaced, with 20.
			return super.onFailed(20, data);
		}
	};

	public CaseListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CaseListNetsouce();
		netSource.setListener(listener);
	}

	public void setData(Long patId) {
		netSource.patId = patId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
