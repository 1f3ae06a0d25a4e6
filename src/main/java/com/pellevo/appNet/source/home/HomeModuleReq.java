/*
 * POST request that sends its package-visible ModelBean as the body. getUrl always returns
 * Constants.SEARVICE, as in the other requests.
 */
package com.pellevo.appNet.source.home;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ModelBean;

public class HomeModuleReq extends HttpPostRequest<ModelBean> {

	ModelBean bean = new ModelBean();

	@Override
	public ModelBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
