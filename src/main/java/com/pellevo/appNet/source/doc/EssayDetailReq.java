/*
 * POST request that carries an EssayDetailBean to the Constants.SEARVICE URL; EssayDetailNetsouce
 * fills the package-private bean directly before sending.
 */
package com.pellevo.appNet.source.doc;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.EssayDetailBean;

/** 
 * 文章查询
 * 
 * 
 */
public class EssayDetailReq extends HttpPostRequest<EssayDetailBean> {

	EssayDetailBean bean = new EssayDetailBean();

	@Override
	public EssayDetailBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
