/*
 * Cancels a booking by ddid. getRequest sets ddid on the bean through setDdid, and parseResp keeps
 * code and msg from the BaseResult reply.
 */
package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 取消预约Netsource
 */
public class OrderDeleteNetsouce extends AbstractNetSource<OrderDeleteData, OrderDeleteReq> {

	public String ddid;

	@Override
	protected OrderDeleteReq getRequest() {
		OrderDeleteReq req = new OrderDeleteReq();
		req.bean.setDdid(ddid);
		return req;
	}

	@Override
	protected OrderDeleteData parseResp(byte[] result) {
		OrderDeleteData data = null;
		String jsonString = new String(result);
		// Parsed with com.pellevo.utile.JsonUtile rather than the com.common.utile.JSONUtile used
		// by the consult, doc and hospital sources.
		BaseResult baseResult = JsonUtile.json2Obj(jsonString, BaseResult.class);
		if (baseResult != null) {
			data = new OrderDeleteData();
			data.code = baseResult.getCode();
			data.msg = baseResult.getMsg();
		}
		return data;
	}
}
