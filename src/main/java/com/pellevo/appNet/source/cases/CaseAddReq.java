/*
 * POST request for adding a medical record. CaseAddNetsouce replaces the default bean with the
 * caller's, and getData returns whichever bean is held, for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.cases;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetCaseAddBean;

/**
 * 添加病历接口
 */
public class CaseAddReq extends HttpPostRequest<ResetCaseAddBean> {

	ResetCaseAddBean bean = new ResetCaseAddBean();

	@Override
	public ResetCaseAddBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
