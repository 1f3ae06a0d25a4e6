/*
 * Loads the community list for one hosid through a single CommunityListNetsouce and reports
 * results under codes 1 and 2. setData stores the hosid on the source and doRequest sends whatever
 * is stored, so a later hosid replaces the earlier one.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.community.CommunityListData;
import com.pellevo.appNet.source.community.CommunityListNetsouce;

/**
 * 
 * 类名称：CommunityListManager
 * 
 */
public class CommunityListManager extends AbstractDataManager<CommunityListData> {
	public static final int WHAT_COMMUNITY_SUCCES = 1;
	public static final int WHAT_COMMUNITY_FAILED = 2;

	private CommunityListNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener() {
		// Both overrides discard the source's what and pass the fixed constant with the same data
		// to the base listener.
		@Override
		protected Message onSuccess(int what, CommunityListData data) {
			return super.onSuccess(WHAT_COMMUNITY_SUCCES, data);
		}

		@Override
		protected Message onFailed(int what, CommunityListData data) {
			return super.onFailed(WHAT_COMMUNITY_FAILED, data);
		}
	};

	public CommunityListManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CommunityListNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * No check is made here; a null hosid reaches the source as is.
	 */
	public void setData(String hosid) {
		netSource.hosid = hosid;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
