/*
 * Sends a delete for one collected item, identified only by its id string, through a single
 * CollectDeleteNetsouce. The listener maps success and failure to codes 21 and 22. Callers pass
 * the id to setData, then call doRequest. The id stays on the source, so calling doRequest again
 * resends the same delete.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.account.CollectDeleteNetsouce;

/**
 * 
 * 类名称：CollectDeleteDataManager
 * 
 */
public class CollectDeleteDataManager extends AbstractDataManager<CollectDeleteData> {
	public static final int WHAT_COLLECT_DELETE_SUCCESS = 21;
	public static final int WHAT_COLLECT__DELETE_FAILED = 22;

	private CollectDeleteNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener() {

		// Both overrides ignore the what given by the source and forward the fixed constant with
		// the data unchanged.
		@Override
		protected Message onSuccess(int what, CollectDeleteData data) {
			return super.onSuccess(WHAT_COLLECT_DELETE_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, CollectDeleteData data) {
			return super.onFailed(WHAT_COLLECT__DELETE_FAILED, data);
		}
	};



	public CollectDeleteDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CollectDeleteNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String id) {
		netSource.id = id;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
