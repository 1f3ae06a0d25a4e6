/*
 * Network source for deleting a medical record by its mInfoId. getRequest sets that id on a new
 * CaseDeleteReq, and parseResp keeps only the reply's code and message.
 */
package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 删除病历Netsource
 */
public class CaseDeleteNetsouce extends AbstractNetSource<CasDeleteData, CaseDeleteReq> {

	public String mInfoId;

	@Override
	protected CaseDeleteReq getRequest() {
		CaseDeleteReq req = new CaseDeleteReq();
		req.bean.setmInfoId(mInfoId);
		return req;
	}

	@Override
	protected CasDeleteData parseResp(byte[] result) {
		CasDeleteData data = null;
		String jsonString = new String(result);
		BaseResult baseResult = JsonUtile.json2Obj(jsonString, BaseResult.class);
		// Null is returned whenever json2Obj returns null, so callers must check for null before
		// reading code.
		if (baseResult != null) {
			data = new CasDeleteData();
			data.code = baseResult.getCode();
			data.msg = baseResult.getMsg();
		}
		return data;
	}
}
