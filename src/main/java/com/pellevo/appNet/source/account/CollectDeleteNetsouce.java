/*
 * Builds a delete-favorite request from the id field and turns the reply bytes into
 * CollectDeleteData that holds only the server's code and message; getRequest and parseResp are
 * this class's overrides of AbstractNetSource.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 删除收藏Netsource
 */
public class CollectDeleteNetsouce extends
		AbstractNetSource<CollectDeleteData, CollectDeleteReq> {

	public String id;

	@Override
	protected CollectDeleteReq getRequest() {

		CollectDeleteReq req = new CollectDeleteReq();
		req.bean.setId(id);

		return req;

	}

	@Override
	protected CollectDeleteData parseResp(byte[] result) {
		// Stays null, and null is returned, when the parser gives back no BaseResult.
		CollectDeleteData data = null;
		String jsonString = new String(result);
		BaseResult hospitalResult = JsonUtile.json2Obj(jsonString,
				BaseResult.class);
		if (hospitalResult != null) {
			data = new CollectDeleteData();
			data.msg = hospitalResult.getMsg();
			data.code=hospitalResult.getCode();
		}
		return data;
	}
}
