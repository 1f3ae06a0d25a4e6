/*
 * POST request whose InformationListBean gets hosid from InformationListNetsouce via setHosid and
 * is then posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.information;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.InformationListBean;

/**
 * 资讯栏目列表接口
 */
public class InformationListReq extends HttpPostRequest<InformationListBean> {

	InformationListBean bean = new InformationListBean();

	@Override
	public InformationListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
