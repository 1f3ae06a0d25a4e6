/*
 * POST request for registration. RegisterNetsouce fills the package-private RegisterBean, and
 * getData returns it for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.RegisterBean;

/**
 * 注册接口
 */
public class RegisterReq extends HttpPostRequest<RegisterBean> {

	RegisterBean bean = new RegisterBean();

	@Override
	public RegisterBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
