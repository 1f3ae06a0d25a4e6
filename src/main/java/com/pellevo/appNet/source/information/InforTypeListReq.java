/*
 * POST request that exposes its InforTypeListBean through getData for the caller to fill. getUrl
 * always returns Constants.SEARVICE, as in every request here.
 */
package com.pellevo.appNet.source.information;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.InforTypeListBean;

/**
 * 资讯列表接口
 */
public class InforTypeListReq extends HttpPostRequest<InforTypeListBean> {

	InforTypeListBean bean = new InforTypeListBean();

	@Override
	public InforTypeListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
