/*
 * Defines the POST request for the consult list. getData hands back the package-visible
 * ConsultListBean that the caller fills, and getUrl always returns Constants.SEARVICE.
 */
package com.pellevo.appNet.source.consult;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ConsultListBean;

/**
 * 咨询列表
 */
public class MsgListReq extends HttpPostRequest<ConsultListBean> {

	ConsultListBean bean = new ConsultListBean();

	@Override
	public ConsultListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
