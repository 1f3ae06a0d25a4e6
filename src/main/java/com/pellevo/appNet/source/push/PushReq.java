package com.pellevo.appNet.source.push;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.PushBean;

/**
 * 推送id上传接口
 */
public class PushReq extends HttpPostRequest<PushBean> {

	PushBean bean = new PushBean();

	@Override
	public PushBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
