/*
 * Network source for password recovery. Its phone, pwd and code fields go into a FindpwdBean
 * through setMobileno, setPwd and setCaptcha. The reply is reduced to code and message.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 找回密码Netsource
 */
public class ResetPasswordNetsouce extends AbstractNetSource<ResetPasswordData, ResetPasswordReq> {

	public String phone;
	public String pwd;
	public String code;

	@Override
	protected ResetPasswordReq getRequest() {
		ResetPasswordReq req = new ResetPasswordReq();
		req.bean.setMobileno(phone);
		req.bean.setPwd(pwd);
		req.bean.setCaptcha(code);
		return req;
	}

	@Override
	protected ResetPasswordData parseResp(byte[] result) {
		ResetPasswordData data = null;
		String jsonString = new String(result);
		BaseResult baseResult = JsonUtile.json2Obj(jsonString, BaseResult.class);
		// When json2Obj gives null, null is returned and the caller receives no ResetPasswordData
		// at all.
		if (baseResult != null) {
			data = new ResetPasswordData();
			data.code = baseResult.getCode();
			data.msg = baseResult.getMsg();
		}
		return data;
	}
}
