/*
 * POST request whose OrderDeleteBean gets ddid from OrderDeleteNetsouce via setDdid and is then
 * posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.order;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.OrderDeleteBean;

/**
 * 取消预约接口
 */
public class OrderDeleteReq extends HttpPostRequest<OrderDeleteBean> {

	OrderDeleteBean bean = new OrderDeleteBean();

	@Override
	public OrderDeleteBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
