/*
 * POST request whose default OrderDetailBean is overwritten by getRequest in OrderDetailNetsouce.
 * A request built there therefore posts the assigned bean to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.OrderDetailBean;

/**
 * 预约挂号 (apporderregister); OrderDetailNetsouce sets the bean.
 */
public class OrderDetailReq extends HttpPostRequest<OrderDetailBean> {

	OrderDetailBean bean = new OrderDetailBean();

	@Override
	public OrderDetailBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
