/*
 * Post request for a reply. getData returns the package-visible CommunityPostReplyBean that
 * CommunityPostReplyNetsouce fills field by field, and getUrl gives the shared Constants.SEARVICE
 * value.
 */
package com.pellevo.appNet.source.community;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CommunityPostReplyBean;

/***
 * 回帖接口
 */
public class CommunityPostReplyReq extends HttpPostRequest<CommunityPostReplyBean> {

	CommunityPostReplyBean bean = new CommunityPostReplyBean();

	@Override
	public CommunityPostReplyBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
