/*
 * Follows the same pattern as the other managers, but its listener is an anonymous subclass that
 * replaces the incoming what code with this class's own constants before calling the base
 * handlers. setData has two forms. The one-argument form writes only hosId, so did and docId keep
 * the values from any earlier call on this instance.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.doc.UserRateData;
import com.pellevo.appNet.source.doc.UserRateNetsouce;

public class UserRateDataManager extends AbstractDataManager<UserRateData> {

	
	private UserRateNetsouce netSource = null;
	
	/**
	 * Whatever code arrives, success goes on as 25 and failure as 26, so a callback that serves
	 * several managers can tell these results apart.
	 */
	private DataManagerListener listener = new DataManagerListener(){
		@Override
		protected Message onSuccess(int what, UserRateData data) {
			return super.onSuccess(WHAT_USERRATE_SUCCESS, data);
		}
		@Override
		protected Message onFailed(int what, UserRateData data) {
			return super.onFailed(WHAT_USERRATE_FAILED, data);
		}
	};

	public UserRateDataManager(DataManagerCallBack context) {
		super(context);
		netSource = new UserRateNetsouce();
		netSource.setListener(listener);
	}
	
	public static final int WHAT_USERRATE_SUCCESS =25;
	public static final int WHAT_USERRATE_FAILED =26;
	
	public void setData(String hosId,long did,int docId) {
		netSource.hosId = hosId;
		netSource.did = did;
		netSource.docId = docId;
	}
	public void setData(String hosId) {
		netSource.hosId = hosId;
	}

	public void doRequest() {
		netSource.doRequest();
	}

	public boolean isNextPage() {
		return netSource.isNexPage;
	}

	public boolean isFirstPage() {
		return netSource.firstPage;
	}
	
	public void nextPage() {
		netSource.page++;
		doRequest();
	}
	
	public void resetPage() {
		netSource.page=1;
		doRequest();
	}
	public void nextPageBack() {
		if (netSource.page > 1) {
			netSource.page--;
		}
	}
}
