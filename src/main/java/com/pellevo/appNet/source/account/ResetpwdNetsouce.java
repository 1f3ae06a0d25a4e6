/*
 * Network source for changing a password. getRequest copies patId and both passwords into a
 * ResetpwdBean. parseResp builds FindpwdData from the reply's code, message and succ flag.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 修改密码Netsource
 */
public class ResetpwdNetsouce extends AbstractNetSource<FindpwdData, ResetpwdReq> {

	public Long patId;
	public String oldPwd;
	public String newPwd;

	@Override
	protected ResetpwdReq getRequest() {
		ResetpwdReq req = new ResetpwdReq();
		req.bean.setPatId(patId);
		req.bean.setOldPwd(oldPwd);
		req.bean.setNewPwd(newPwd);
		return req;
	}

	@Override
	protected FindpwdData parseResp(byte[] result) {
		FindpwdData data = null;
		String jsonString = new String(result);
		BaseResult baseResult = JsonUtile.json2Obj(jsonString, BaseResult.class);
		if (baseResult != null) {
			data = new FindpwdData();
			data.code = baseResult.getCode();
			data.msg = baseResult.getMsg();
			// Unlike the register and recovery sources, this one also copies succ, so callers can
			// read it alongside code.
			data.succ = baseResult.isSucc();
		}
		return data;
	}
}
