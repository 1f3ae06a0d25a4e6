package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;

/**
 * 登录返回数据: the user and the hospital bound to it (null when none).
 */
public class LoginData extends AbstractNetData {

	public LoingUserBean loingUserBean;
	public HospitalListResult hos;

}
