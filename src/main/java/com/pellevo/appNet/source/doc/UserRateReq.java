/*
 * POST request that sends a UserAccessBean to Constants.SEARVICE; UserRateNetsouce sets its hosId,
 * did, docId and page before the request goes out.
 */
package com.pellevo.appNet.source.doc;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.UserAccessBean;

public class UserRateReq extends HttpPostRequest<UserAccessBean> {

	UserAccessBean bean = new UserAccessBean();

	@Override
	public UserAccessBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
	
}
