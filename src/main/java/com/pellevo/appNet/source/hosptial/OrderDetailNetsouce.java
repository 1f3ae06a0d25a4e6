/*
 * Books a registration. getRequest places the caller's OrderDetailBean into a new OrderDetailReq,
 * and parseResp keeps only code and msg from the BaseResult reply.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.appNet.parameters.out.OrderDetailBean;

/**
 * 预约挂号: sends the caller's bean itself.
 */
public class OrderDetailNetsouce extends AbstractNetSource<OrderDetailData, OrderDetailReq> {

	/**
	 * Has no default: if left null, getRequest replaces the request's default bean with null.
	 */
	public OrderDetailBean bean;

	@Override
	protected OrderDetailReq getRequest() {
		OrderDetailReq request = new OrderDetailReq();
		request.bean = bean;
		return request;
	}

	@Override
	protected OrderDetailData parseResp(byte[] time) {
		OrderDetailData data = null;
		BaseResult result = JSONUtile.json2Obj(new String(time), BaseResult.class);
		if (result != null) {
			data = new OrderDetailData();
			data.msg = result.getMsg();
			data.code = result.getCode();
		}
		return data;
	}
}
