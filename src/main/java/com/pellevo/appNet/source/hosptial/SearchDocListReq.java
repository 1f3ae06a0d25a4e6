/*
 * POST request whose SearchDocListBean gets hosId, deptId and page from SearchDocListNetsouce
 * before it is posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.SearchDocListBean;

/**
 * 科室医生分页 (appdoclistv2 with a page)
 */
public class SearchDocListReq extends HttpPostRequest<SearchDocListBean> {

	SearchDocListBean bean = new SearchDocListBean();

	@Override
	public SearchDocListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
