/*
 * Submits a user profile change and reports whether the server accepted it. Callers set the type
 * and the profile fields, getRequest copies them into a new UpdateInfoReq bean, and parseResp
 * keeps only the reply's code and msg.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * 
 * 修改用户资料
 * 
 */

public class UpdateInfoNetsouce extends
		AbstractNetSource<UpdateInfoData, UpdateInfoReq> {

	//修改类型
	public String type;

	//头像
	public String faceUrl;

	//姓名
	public String name;
	// 性别
	public String sex;

	// 身份证
	public String zjhm;

	// 出生年月
	public String birthday;

	// 手机号
	public String sjhm;

	// 患者id
	public Long patId;
	// 医生id
	public Long did;

	/**
	 * Puts every field into a fresh request bean on each build.
	 */
	@Override
	protected UpdateInfoReq getRequest() {
		UpdateInfoReq request = new UpdateInfoReq();
		request.bean.type=type;
		request.bean.faceUrl=faceUrl;
		request.bean.name=name;
		request.bean.sex=sex;
		request.bean.zjhm=zjhm;
		request.bean.birthday=birthday;
		request.bean.sjhm=sjhm;
		// patId and did are boxed Long, so unset ids reach the bean as null, not 0.
		request.bean.patId=patId;
		request.bean.did=did;
		return request;
	}

	@Override
	protected UpdateInfoData parseResp(byte[] time) {
		UpdateInfoData data = null;
		String jsonStr = new String(time);
		ObjectResult<LoingUserBean> userOrderListResult = (ObjectResult<LoingUserBean>) JsonUtile
				.json2Obj(jsonStr, ObjectListResult.class,
						LoingUserBean.class);
		// The decoded LoingUserBean payload is not kept; a null decode result makes the method
		// return null.
		if (userOrderListResult != null) {
			data = new UpdateInfoData();
			data.msg = userOrderListResult.getMsg();
			data.code= userOrderListResult.getCode();
		}
		return data;
	}

}
