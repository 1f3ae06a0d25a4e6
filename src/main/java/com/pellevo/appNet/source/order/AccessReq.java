/*
 * POST request whose default AccessDocBean is replaced by AccessNetsouce's bean in getRequest. The
 * URL is always Constants.SEARVICE.
 */
package com.pellevo.appNet.source.order;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AccessDocBean;

/**
 * 就诊评价
 */
public class AccessReq extends HttpPostRequest<AccessDocBean> {

	AccessDocBean bean = new AccessDocBean();

	@Override
	public AccessDocBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
