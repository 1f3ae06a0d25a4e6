/*
 * POST request with no bean of its own. The bean starts null, so getData returns null until the
 * bean is assigned.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.DocAddBean;

/**
 * 申请添加医生; DocAddNetsouce puts the caller's bean here.
 */
public class DocAddReq extends HttpPostRequest<DocAddBean> {

	DocAddBean bean;

	@Override
	public DocAddBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
