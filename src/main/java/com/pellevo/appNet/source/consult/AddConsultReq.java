package com.pellevo.appNet.source.consult;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AddConsultBean;

/**
 * 新增咨询; posts the caller's bean as it is (its service is already set).
 */
public class AddConsultReq extends HttpPostRequest<AddConsultBean> {

	AddConsultBean bean;

	@Override
	public AddConsultBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
