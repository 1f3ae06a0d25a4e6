/*
 * Sends a change to the logged-in user's personal information and reads back the user record.
 * getRequest writes the public fields into the request bean, and the phone field goes out under
 * the bean's mobileno name. parseResp parses an ObjectResult of LoingUserBean and stores its
 * getYhxx value, with the code and message, in ModperinfoData.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.utile.JsonUtile;

/**
 * 修改个人信息Netsource
 */
public class ModperinfoNetsouce extends
		AbstractNetSource<ModperinfoData, ModperinfoReq> {

	public Long patId;//登陆用户主键Id
	public String type;//变更类型
	public String faceUrl;//头像
	public String name;//姓名
	public String sex;//M--男 F--女
	public String birthday;//生日
	public String zjhm;//身份证
	public String phone;//手机

	@Override
	protected ModperinfoReq getRequest() {

		ModperinfoReq req = new ModperinfoReq();
		
		req.bean.patId = patId;
		req.bean.type=type;
		req.bean.faceUrl = faceUrl;
		req.bean.name = name;
		req.bean.sex = sex;
		req.bean.birthday = birthday;
		req.bean.zjhm = zjhm;
		req.bean.zjhm = zjhm;
		req.bean.mobileno = phone;

		return req;

	}

	@Override
	protected ModperinfoData parseResp(byte[] result) {
		
		// Null is returned when the parser yields no result, so callers must check before reading
		// code or msg.
		ModperinfoData data = null;
		String jsonString = new String(result);
	
		ObjectResult<LoingUserBean> hospitalResult = JsonUtile.json2Obj(jsonString,
				ObjectResult.class, LoingUserBean.class);
		if (hospitalResult != null) {
			data = new ModperinfoData();
			data.data = hospitalResult.getYhxx();
			data.code=hospitalResult.getCode();
			data.msg = hospitalResult.getMsg();
		}
		return data;
	}
}
