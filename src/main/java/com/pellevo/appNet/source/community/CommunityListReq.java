/*
 * Post request for the board list. getData hands back the package-visible CommunityBean that
 * CommunityListNetsouce fills, and getUrl returns Constants.SEARVICE like the other community
 * requests.
 */
package com.pellevo.appNet.source.community;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CommunityBean;

/***
 * 社区版块列表接口
 */
public class CommunityListReq extends HttpPostRequest<CommunityBean> {

	CommunityBean bean = new CommunityBean();

	@Override
	public CommunityBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {

		return Constants.SEARVICE;
	}

}
