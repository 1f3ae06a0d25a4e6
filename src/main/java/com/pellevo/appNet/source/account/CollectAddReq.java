/*
 * POST request for adding a favourite. CollectAddNetsouce fills the package-private bean, and
 * getData hands that same bean out for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CollectAddBean;

/**
 * 添加收藏接口
 */
public class CollectAddReq extends HttpPostRequest<CollectAddBean> {

	CollectAddBean bean = new CollectAddBean();

	@Override
	public CollectAddBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
