/*
 * Defines the POST request whose body is a ConsultDetailBean. The caller fills the package-visible
 * bean in place, and the request is posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.consult;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ConsultDetailBean;

/**
 * 咨询详情
 */
public class MsgDetailsReq extends HttpPostRequest<ConsultDetailBean> {

	ConsultDetailBean bean = new ConsultDetailBean();

	@Override
	public ConsultDetailBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
