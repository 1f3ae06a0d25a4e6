/*
 * POST request whose InformationDetailBean is exposed by getData and filled in place by the caller
 * before it is posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.information;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.InformationDetailBean;

/**
 * 资讯详情接口
 */
public class InformationDetailReq extends HttpPostRequest<InformationDetailBean> {

	InformationDetailBean bean = new InformationDetailBean();

	@Override
	public InformationDetailBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
