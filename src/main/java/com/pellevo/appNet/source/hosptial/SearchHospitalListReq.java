/*
 * POST request whose SearchHospitalBean gets cityCode and key from SearchHospitalListNetsouce and
 * is then posted to the shared Constants.SEARVICE URL.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.SearchHospitalBean;

/**
 * 城市医院列表 (apphoslist)
 */
public class SearchHospitalListReq extends HttpPostRequest<SearchHospitalBean> {

	SearchHospitalBean bean = new SearchHospitalBean();

	@Override
	public SearchHospitalBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
