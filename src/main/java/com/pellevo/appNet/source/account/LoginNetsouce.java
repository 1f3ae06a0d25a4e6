/*
 * Network source for login. getRequest copies phone, password and hostId into a LoginReq bean.
 * parseResp reads the reply as LoginResult and moves yhxx and hos into LoginData.
 */
package com.pellevo.appNet.source.account;

import com.common.constants.Constants;
import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.utile.JsonUtile;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 登录Netsource. A successful reply's token is stored with Constants.setToken, for every later
 * request.
 */
public class LoginNetsouce extends AbstractNetSource<LoginData, LoginReq> {

	public String mobileno;
	public String pwd;
	public String hostId;

	/**
	 * The login reply: the user under yhxx, the bound hospital under hos, and the token.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class LoginResult extends BaseResult {
		private static final long serialVersionUID = 1L;
		public LoingUserBean yhxx;
		public HospitalListResult hos;
		/**
		 * The token is not copied into LoginData; it reaches later requests only through
		 * Constants.setToken.
		 */
		public String token;
	}

	@Override
	protected LoginReq getRequest() {
		LoginReq req = new LoginReq();
		req.bean.setMobileno(mobileno);
		req.bean.setPwd(pwd);
		req.bean.setHostId(hostId);
		return req;
	}

	@Override
	protected LoginData parseResp(byte[] result) {
		LoginData data = null;
		// Parsed straight into LoginResult rather than ObjectResult, because the reply carries
		// user, hospital and token as separate top-level fields.
		LoginResult loginResult = JsonUtile.json2Obj(new String(result), LoginResult.class);
		if (loginResult != null) {
			data = new LoginData();
			data.code = loginResult.getCode();
			data.msg = loginResult.getMsg();
			data.loingUserBean = loginResult.yhxx;
			data.hos = loginResult.hos;
			// Only an exact "0" code stores the token; for any other code, or a null one, setToken
			// is not called.
			if ("0".equals(data.code)) {
				Constants.setToken(loginResult.token);
			}
		}
		return data;
	}
}
