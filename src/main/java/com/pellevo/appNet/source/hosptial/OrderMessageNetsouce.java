/*
 * Fetches the slots of one schedule. getRequest copies schid, schdate and ampm into the request
 * bean unchanged, and parseResp maps the ObjectListResult of Hyxx to list, code and msg.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Hyxx;

/**
 * 排班的号源
 */
public class OrderMessageNetsouce extends AbstractNetSource<OrderMessageData, OrderMessageReq> {

	// 排班id
	public String schid;
	// 排班日期 yyyyMMdd
	public String schdate;
	// 1 上午 2 下午 3 晚上
	public String ampm;

	@Override
	protected OrderMessageReq getRequest() {
		OrderMessageReq request = new OrderMessageReq();
		request.bean.schid = schid;
		request.bean.schdate = schdate;
		request.bean.ampm = ampm;
		return request;
	}

	@Override
	protected OrderMessageData parseResp(byte[] time) {
		OrderMessageData data = null;
		// The paginator is not copied into the result.
		ObjectListResult<Hyxx> listResult = JSONUtile.json2Obj(new String(time), ObjectListResult.class, Hyxx.class);
		if (listResult != null) {
			data = new OrderMessageData();
			data.msg = listResult.getMsg();
			data.code = listResult.getCode();
			data.list = listResult.getList();
		}
		return data;
	}
}
