/*
 * Pages through community posts for a hosid, optionally within a forumId, using one
 * CommunityPostNetsouce whose page field holds the position. doRequest always restarts at page 1
 * and doNetRequest advances one page. onRestPage undoes an advance after a failed load. Results
 * come back as codes 5 and 6.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.community.CommunityPostData;
import com.pellevo.appNet.source.community.CommunityPostNetsouce;

/**
 * 
 * 类名称：CommunityPostManager
 * 
 */
public class CommunityPostManager extends AbstractDataManager<CommunityPostData> {
	public static final int WHAT_POST_SUCCES = 5;
	public static final int WHAT_POST_FAILED = 6;

	private CommunityPostNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, CommunityPostData data) {
			return super.onSuccess(WHAT_POST_SUCCES, data);
		}

		@Override
		protected Message onFailed(int what, CommunityPostData data) {
			return super.onFailed(WHAT_POST_FAILED, data);
		}
	};

	public CommunityPostManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CommunityPostNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String hosid, String forumId) {
		netSource.hosid = hosid;
		netSource.forumId = forumId;
	}

	/**
	 * Leaves forumId as set by any earlier two-argument call.
	 */
	public void setData(String hosid) {
		netSource.hosid = hosid;
	}

	// 从第一页开始请求
	public void doRequest() {
		netSource.page = 1;
		netSource.doRequest();
	}

	// 请求下一页
	public void doNetRequest() {
		// Example: after doRequest the page is 1, and two calls here request pages 2 and 3.
		netSource.page++;
		netSource.doRequest();
	}

	// 页码回退一页
	public void onRestPage() {
		// Rolling back never takes the page below 1.
		if (netSource.page > 1) {
			netSource.page--;
		}
	}
}
