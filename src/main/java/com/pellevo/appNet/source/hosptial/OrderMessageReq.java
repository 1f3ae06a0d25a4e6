/*
 * POST request carrying an OrderMessageBean with schid, schdate and ampm. OrderMessageNetsouce
 * fills the bean in place, and it is posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.OrderMessageBean;

/**
 * 排班号源 (appnumlist)
 */
public class OrderMessageReq extends HttpPostRequest<OrderMessageBean> {

	OrderMessageBean bean = new OrderMessageBean();

	@Override
	public OrderMessageBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
