/*
 * Post request for a single post. Its CommunityPostDetailsBean is created with the request and
 * filled in place by CommunityPostDetailNetsouce, and getUrl returns the same Constants.SEARVICE
 * as the other community requests.
 */
package com.pellevo.appNet.source.community;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CommunityPostDetailsBean;

/***
 * 帖子详情接口
 */
public class CommunityPostDetailReq extends HttpPostRequest<CommunityPostDetailsBean> {

	CommunityPostDetailsBean bean = new CommunityPostDetailsBean();

	@Override
	public CommunityPostDetailsBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {

		return Constants.SEARVICE;
	}

}
