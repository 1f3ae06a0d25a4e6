/*
 * POST request whose body is the AdBean returned by getData; it always posts to
 * Constants.SEARVICE.
 */
package com.pellevo.appNet.source.home;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AdBean;

public class HomeAdReq extends HttpPostRequest<AdBean> {

	AdBean bean = new AdBean();

	@Override
	public AdBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
