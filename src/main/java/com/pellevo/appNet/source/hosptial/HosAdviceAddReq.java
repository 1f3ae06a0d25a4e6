/*
 * POST request holding a HosAdviceAddBean that HosAdviceAddNetsouce fills with hosId, patId and
 * content. The URL is always Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.HosAdviceAddBean;

/**
 * 医院意见建议 (apphosadviceadd)
 */
public class HosAdviceAddReq extends HttpPostRequest<HosAdviceAddBean> {

	HosAdviceAddBean bean = new HosAdviceAddBean();

	@Override
	public HosAdviceAddBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
