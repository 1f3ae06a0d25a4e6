/*
 * Post request for a page of posts. CommunityPostNetsouce fills its package-visible
 * CommunityPostBean in place, getData returns that bean, and getUrl returns Constants.SEARVICE.
 */
package com.pellevo.appNet.source.community;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CommunityPostBean;

/***
 * 帖子列表接口
 */
public class CommunityPostReq extends HttpPostRequest<CommunityPostBean> {

	CommunityPostBean bean = new CommunityPostBean();

	@Override
	public CommunityPostBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {

		return Constants.SEARVICE;
	}

}
