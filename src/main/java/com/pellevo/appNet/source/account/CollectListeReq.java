/*
 * POST request for the favourites list. getData returns the package-private ResetCollectListBean
 * created with the request, and getUrl points at Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCollectListBean;

/**
 * 收藏列表接口
 */
public class CollectListeReq extends HttpPostRequest<ResetCollectListBean> {

	ResetCollectListBean bean = new ResetCollectListBean();

	@Override
	public ResetCollectListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
