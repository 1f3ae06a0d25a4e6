/*
 * POST request for a profile update. getData returns the package-private ModperinfoBean created
 * with the request as the body for Constants.SEARVICE.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ModperinfoBean;

/**
 * 修改个人信息接口
 */
public class ModperinfoReq extends HttpPostRequest<ModperinfoBean> {

	ModperinfoBean bean = new ModperinfoBean();

	@Override
	public ModperinfoBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
