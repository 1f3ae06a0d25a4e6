/*
 * Network source for registration. getRequest maps phone, pwd and code onto the bean's mobileno,
 * pwd and captcha. parseResp keeps only the reply's code and message.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.utile.JsonUtile;

/**
 * 注册Netsource
 */
public class RegisterNetsouce extends AbstractNetSource<RegisterData, RegisterReq> {

	public String phone;
	public String pwd;
	public String code;

	@Override
	protected RegisterReq getRequest() {
		RegisterReq req = new RegisterReq();
		req.bean.setMobileno(phone);
		req.bean.setPwd(pwd);
		req.bean.setCaptcha(code);
		return req;
	}

	@Override
	protected RegisterData parseResp(byte[] result) {
		RegisterData data = null;
		String jsonString = new String(result);
		BaseResult baseResult = JsonUtile.json2Obj(jsonString, BaseResult.class);
		// A null parse result gives null, and no succ flag is copied here, so callers judge
		// success by code.
		if (baseResult != null) {
			data = new RegisterData();
			data.code = baseResult.getCode();
			data.msg = baseResult.getMsg();
		}
		return data;
	}
}
