/*
 * Fetches the details of one community post, identified by hosid and postId, through a single
 * CommunityPostDetailNetsouce. Success and failure reach the callback as codes 1 and 2, the same
 * values CommunityListManager uses. A caller running both must therefore know which manager
 * answered. setData must run first; doRequest sends the stored pair.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.community.CommunityPostDetailNetsouce;
import com.pellevo.appNet.source.community.CommunityPostDetailsData;

/**
 * 
 * 类名称：CommunityPostDetailsManager
 * 
 */
public class CommunityPostDetailsManager extends AbstractDataManager<CommunityPostDetailsData> {
	public static final int WHAT_POST_D_SUCCES = 1;
	public static final int WHAT_POST_D_FAILED = 2;

	private CommunityPostDetailNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener() {
		// The overrides replace whatever code the source passes with the class constant.
		@Override
		protected Message onSuccess(int what, CommunityPostDetailsData data) {
			return super.onSuccess(WHAT_POST_D_SUCCES, data);
		}

		@Override
		protected Message onFailed(int what, CommunityPostDetailsData data) {
			return super.onFailed(WHAT_POST_D_FAILED, data);
		}
	};

	public CommunityPostDetailsManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CommunityPostDetailNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String hosid, Long postId) {
		netSource.hosid = hosid;
		netSource.postId = postId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
