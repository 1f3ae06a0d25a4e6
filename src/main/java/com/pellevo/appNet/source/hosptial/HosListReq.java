/*
 * POST request that exposes its RequestHosListBean through getData. Callers fill the bean before
 * sending, and getUrl always returns Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.RequestHosListBean;

/**
 * 科室/医生列表 (appdoclistv2, apprecommendinfolist)
 */
public class HosListReq extends HttpPostRequest<RequestHosListBean> {

	RequestHosListBean bean = new RequestHosListBean();

	@Override
	public RequestHosListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
