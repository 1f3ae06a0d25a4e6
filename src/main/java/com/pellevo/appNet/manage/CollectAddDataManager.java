/*
 * Adds a favorite for a patient. The setData overloads fill the network source's fields and
 * doRequest sends them; outcomes are relabeled to fixed codes for the constructor's callback. The
 * shorter overloads pass null for the hospital and department ids they leave out.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectAddNetsouce;

/**
 * 添加收藏
 */
public class CollectAddDataManager extends AbstractDataManager<CollectAddData> {

	private CollectAddNetsouce netSource = null;
	/**
	 * Success reports 23, failure (server message or network) 24.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, CollectAddData data) {
			return super.onSuccess(23, data);
		}

		@Override
		protected Message onFailed(int what, CollectAddData data) {
			return super.onFailed(24, data);
		}
	};

	public CollectAddDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CollectAddNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * type "1" hospital, "2" doctor, "3" article, "4" department; id is the target's id.
	 */
	public void setData(Long patId, String type, String id) {
		// Delegates with hosId and deptId both null.
		setData(patId, type, id, null, null);
	}

	public void setData(Long patId, String type, String id, String hosId) {
		setData(patId, type, id, hosId, null);
	}

	/**
	 * Every field is overwritten on each call, so a null here clears a value left by an earlier
	 * favorite.
	 */
	public void setData(Long patId, String type, String id, String hosId, String deptId) {
		netSource.patId = patId;
		netSource.type = type;
		netSource.id = id;
		netSource.hosId = hosId;
		netSource.deptId = deptId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
