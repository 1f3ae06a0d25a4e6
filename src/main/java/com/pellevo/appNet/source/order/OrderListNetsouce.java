/*
 * Loads a list of YyghDdxx records for one patId. getRequest sets patId on a new OrderListeReq.
 * parseResp maps the reply's list, code and msg into OrderListData, or returns null when json2Obj
 * yields nothing.
 */
package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.utile.JsonUtile;

public class OrderListNetsouce extends AbstractNetSource<OrderListData, OrderListeReq> {
	public Long patId;

	@Override
	protected OrderListeReq getRequest() {
		OrderListeReq req = new OrderListeReq();
		req.bean.setPatId(patId);
		return req;
	}

	@Override
	protected OrderListData parseResp(byte[] data) {
		OrderListData list = null;
		String str = new String(data);
		// The element class YyghDdxx is passed alongside the raw ObjectListResult type, because
		// the generic type is erased at runtime.
		ObjectListResult<YyghDdxx> testOrderRet = JsonUtile.json2Obj(str, ObjectListResult.class, YyghDdxx.class);
		if (testOrderRet != null) {
			list = new OrderListData();
			list.msg = testOrderRet.getMsg();
			list.code = testOrderRet.getCode();
			list.list = testOrderRet.getList();
		}
		return list;
	}

}
