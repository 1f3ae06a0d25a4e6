/*
 * Loads a consultation's details page by page. setData picks the consultation, resetPage fetches
 * page 1 and nextPage fetches the page after the current one; the listener relabels results as 17
 * or 18. The page counter lives on the network source and is shared by all these calls.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.consult.MsgDetailsData;
import com.pellevo.appNet.source.consult.MsgDetailsNetsouce;

/**
 * 咨询详情
 */
public class MsgDetailsDataManager extends AbstractDataManager<MsgDetailsData> {

	public static final int WHAT_MSG_DETAILS_SUCCESS = 17;
	public static final int WHAT_MSG_DETAILS_FAILED = 18;
	private MsgDetailsNetsouce netSource = null;

	/**
	 * 17 on success, 18 on failure. A failed page is given back, so the next nextPage asks for it
	 * again (the screen does not call back for it).
	 */
	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, MsgDetailsData data) {
			return super.onSuccess(WHAT_MSG_DETAILS_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, MsgDetailsData data) {
			// The guard keeps a failed first page at 1; for example, a failure on page 3 steps
			// back to 2.
			if (netSource.page > 1) {
				netSource.page--;
			}
			return super.onFailed(WHAT_MSG_DETAILS_FAILED, data);
		}
	};

	public MsgDetailsDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new MsgDetailsNetsouce();
		netSource.setListener(listener);
	}

	public void setData(Long consultId) {
		netSource.consultId = consultId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

	public void nextPage() {
		// Incremented before the request, so the source sends the new page number.
		netSource.page++;
		doRequest();
	}

	public void resetPage() {
		netSource.page = 1;
		doRequest();
	}
}
