/*
 * POST request that sends a RequestEssayListBean to Constants.SEARVICE; EssayListNetsouce fills
 * the package-private bean with page and ghDocinfoId before it is sent.
 */
package com.pellevo.appNet.source.doc;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.RequestEssayListBean;

/** 
 * 文章列表
 * 
 * 
 */
public class EssayListReq extends HttpPostRequest<RequestEssayListBean> {

	RequestEssayListBean bean = new RequestEssayListBean();

	@Override
	public RequestEssayListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
