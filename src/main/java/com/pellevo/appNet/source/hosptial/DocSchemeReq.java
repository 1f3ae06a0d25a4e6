/*
 * POST request whose DocSchemeBean the caller fills in place through the package-visible field
 * before it is posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.DocSchemeBean;

/**
 * 医生排班 (appdocschemelist)
 */
public class DocSchemeReq extends HttpPostRequest<DocSchemeBean> {

	DocSchemeBean bean = new DocSchemeBean();

	@Override
	public DocSchemeBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
