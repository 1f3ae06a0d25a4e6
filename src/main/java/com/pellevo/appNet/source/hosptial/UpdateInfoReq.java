/*
 * POST request that sends an UpdateInfoBean to Constants.SEARVICE; UpdateInfoNetsouce writes every
 * profile field into the package-private bean before it is sent.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.UpdateInfoBean;

/**
 * 
 * 
 * 修改用户资料
 * 
 * 
 */
public class UpdateInfoReq extends HttpPostRequest<UpdateInfoBean> {

	UpdateInfoBean bean = new UpdateInfoBean();

	@Override
	public UpdateInfoBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
