/*
 * POST request for the medical record list. CaseListNetsouce fills the package-private
 * CaseListBean, and getData returns it for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.cases;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CaseListBean;

/**
 * 病历列表接口
 */
public class CaseListReq extends HttpPostRequest<CaseListBean> {

	CaseListBean bean = new CaseListBean();

	@Override
	public CaseListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
