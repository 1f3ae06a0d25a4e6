/*
 * POST request whose HosDescBean carries the hosId set by HosDescNetsouce; it is posted to
 * Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.HosDescBean;

/**
 * 医院详情 (apphosinfo)
 */
public class HosDescReq extends HttpPostRequest<HosDescBean> {

	HosDescBean bean = new HosDescBean();

	@Override
	public HosDescBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
