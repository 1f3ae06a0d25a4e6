/*
 * POST request for the captcha call. CaptchaNetsouce fills the package-private bean, and getData
 * returns it as the data for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.CaptchaBean;

/**
 * 验证码接口
 */
public class CaptchaReq extends HttpPostRequest<CaptchaBean> {

	CaptchaBean bean = new CaptchaBean();

	@Override
	public CaptchaBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
