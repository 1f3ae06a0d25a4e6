/*
 * POST request carrying a MyDocListBean. MyDocListNetsouce fills the bean field by field before it
 * is posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.doc;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.MyDocListBean;

/**
 * 我的医生
 */
public class MyDocListReq extends HttpPostRequest<MyDocListBean> {

	MyDocListBean bean = new MyDocListBean();

	@Override
	public MyDocListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
