/*
 * POST request for changing a password. ResetpwdNetsouce fills the package-private ResetpwdBean,
 * and getData returns it for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetpwdBean;

/**
 * 修改密码接口
 */
public class ResetpwdReq extends HttpPostRequest<ResetpwdBean> {

	ResetpwdBean bean = new ResetpwdBean();

	@Override
	public ResetpwdBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
