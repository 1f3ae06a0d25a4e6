/*
 * POST request for deleting a favourite. It holds a package-private CollectDeleteBean created with
 * the request, which getData returns as the body for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CollectDeleteBean;

/**
 * 删除收藏接口
 */
public class CollectDeleteReq extends HttpPostRequest<CollectDeleteBean> {

	CollectDeleteBean bean = new CollectDeleteBean();

	@Override
	public CollectDeleteBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
