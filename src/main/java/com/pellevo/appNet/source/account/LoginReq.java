/*
 * POST request for login. LoginNetsouce fills the package-private LoginBean, and getData returns
 * it as the body for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.LoginBean;

/**
 * 登录接口
 */
public class LoginReq extends HttpPostRequest<LoginBean> {

	LoginBean bean = new LoginBean();

	@Override
	public LoginBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
