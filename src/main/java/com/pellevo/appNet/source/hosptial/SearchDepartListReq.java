/*
 * POST request whose SearchDepartBean is exposed by getData for the caller to fill. Like the other
 * requests, it posts to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.SearchDepartBean;

/**
 * 医院科室 (appdeptlistv2)
 */
public class SearchDepartListReq extends HttpPostRequest<SearchDepartBean> {

	SearchDepartBean bean = new SearchDepartBean();

	@Override
	public SearchDepartBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
