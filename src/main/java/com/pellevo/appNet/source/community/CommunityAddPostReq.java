/*
 * Post request carrying a CommunityAddPostBean. The package-visible bean field lets
 * CommunityAddPostNetsouce swap in its own bean, and getData returns whichever bean is set.
 */
package com.pellevo.appNet.source.community;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CommunityAddPostBean;

/***
 * 发帖接口
 */
public class CommunityAddPostReq extends HttpPostRequest<CommunityAddPostBean> {

	CommunityAddPostBean bean = new CommunityAddPostBean();

	@Override
	public CommunityAddPostBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {

		return Constants.SEARVICE;
	}

}
