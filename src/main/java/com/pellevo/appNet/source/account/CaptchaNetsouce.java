/*
 * Network source for the captcha call. getRequest copies the six public fields into a fresh
 * CaptchaReq bean. parseResp reads the reply into an ObjectResult, whose obj becomes
 * CaptchaData.data.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.utile.JsonUtile;

/**
 * 验证码Netsource
 */
public class CaptchaNetsouce extends AbstractNetSource<CaptchaData, CaptchaReq> {

	/**
	 * Set these before the request is built; getRequest reads them each time it runs.
	 */
	public String mobile;
	public String type;
	public String mode;
	public String numid;
	public String patid;
	public String hosid;

	@Override
	protected CaptchaReq getRequest() {
		CaptchaReq req = new CaptchaReq();
		req.bean.setMobile(mobile);
		req.bean.setType(type);
		req.bean.setMode(mode);
		req.bean.setNumid(numid);
		req.bean.setPatid(patid);
		req.bean.setHosid(hosid);
		return req;
	}

	@Override
	protected CaptchaData parseResp(byte[] result) {
		CaptchaData data = null;
		String jsonString = new String(result);
		ObjectResult<CaptchaData.Captcha> objResult = JsonUtile.json2Obj(jsonString, ObjectResult.class, CaptchaData.Captcha.class);
		// When json2Obj yields null, parseResp returns null rather than an empty CaptchaData.
		if (objResult != null) {
			data = new CaptchaData();
			data.code = objResult.getCode();
			data.msg = objResult.getMsg();
			data.data = objResult.getObj();
		}
		return data;
	}
}
