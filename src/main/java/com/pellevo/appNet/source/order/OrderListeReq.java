/*
 * POST request whose OrderListBean is exposed by getData for the caller to fill, then posted to
 * Constants.SEARVICE.
 */
package com.pellevo.appNet.source.order;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.OrderListBean;

/**
 * 我的预约列表接口
 */
public class OrderListeReq extends HttpPostRequest<OrderListBean> {

	OrderListBean bean = new OrderListBean();

	@Override
	public OrderListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
