/*
 * POST request for password recovery. It carries a FindpwdBean that ResetPasswordNetsouce fills
 * and getData returns for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.FindpwdBean;

/**
 * 找回密码接口
 */
public class ResetPasswordReq extends HttpPostRequest<FindpwdBean> {

	FindpwdBean bean = new FindpwdBean();

	@Override
	public FindpwdBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
