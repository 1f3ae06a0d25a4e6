/*
 * Submits a visit rating. getRequest gives the request this object's own AccessDocBean instance,
 * so fields set on bean are what gets posted, and parseResp keeps only code and msg.
 */
package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.appNet.parameters.out.AccessDocBean;

/**
 * 就诊评价
 */
public class AccessNetsouce extends AbstractNetSource<AccessData, AccessReq> {

	public AccessDocBean bean = new AccessDocBean();

	@Override
	protected AccessReq getRequest() {
		AccessReq request = new AccessReq();
		request.bean = bean;
		return request;
	}

	@Override
	protected AccessData parseResp(byte[] time) {
		AccessData data = null;
		BaseResult result = JSONUtile.json2Obj(new String(time), BaseResult.class);
		if (result != null) {
			data = new AccessData();
			data.code = result.getCode();
			data.msg = result.getMsg();
		}
		return data;
	}
}
