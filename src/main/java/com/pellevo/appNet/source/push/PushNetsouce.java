/*
 * Uploads a push id. getRequest copies token and pushId into the bean through its setters.
 * parseResp returns code and msg from the BaseResult, or null when parsing yields null.
 */
package com.pellevo.appNet.source.push;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 推送id上传Netsource
 */
public class PushNetsouce extends AbstractNetSource<PushData, PushReq> {

	public String token;
	public String pushId;

	@Override
	protected PushReq getRequest() {
		PushReq req = new PushReq();
		req.bean.setToken(token);
		req.bean.setPushId(pushId);
		return req;
	}

	@Override
	protected PushData parseResp(byte[] result) {
		PushData data = null;
		String jsonString = new String(result);
		// Uses JsonUtile from com.pellevo.utile, as OrderDeleteNetsouce does.
		BaseResult baseResult = JsonUtile.json2Obj(jsonString, BaseResult.class);
		if (baseResult != null) {
			data = new PushData();
			data.code = baseResult.getCode();
			data.msg = baseResult.getMsg();
		}
		return data;
	}
}
