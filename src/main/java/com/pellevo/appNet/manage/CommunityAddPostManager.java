/*
 * Submits a new community post. The whole post is carried in one CommunityAddPostBean stored on a
 * single CommunityAddPostNetsouce, and doRequest sends it, with the default listener delivering
 * the result. setData must come before doRequest.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.CommunityAddPostBean;
import com.pellevo.appNet.source.community.CommunityAddPostData;
import com.pellevo.appNet.source.community.CommunityAddPostNetsouce;

/**
 * 
 * 类名称：CommunityAddPostManager
 * 
 */
public class CommunityAddPostManager extends AbstractDataManager<CommunityAddPostData> {

	private CommunityAddPostNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public CommunityAddPostManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CommunityAddPostNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * Stores the reference as given; no copy is made here.
	 */
	public void setData(CommunityAddPostBean bean) {
		netSource.bean = bean;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
