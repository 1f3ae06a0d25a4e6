/*
 * POST request for deleting a medical record. CaseDeleteNetsouce fills the package-private
 * CaseDeleteBean, and getData returns it for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.cases;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CaseDeleteBean;

/**
 * 删除病历接口
 */
public class CaseDeleteReq extends HttpPostRequest<CaseDeleteBean> {

	CaseDeleteBean bean = new CaseDeleteBean();

	@Override
	public CaseDeleteBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
