/*
 * Loads one hospital's details. hosId is copied into the request bean, and the reply is parsed as
 * an ObjectResult of HospitalListResult and becomes HosDescData with obj, code and msg.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.HospitalListResult;

/**
 * 医院详情
 */
public class HosDescNetsouce extends AbstractNetSource<HosDescData, HosDescReq> {

	public String hosId;

	@Override
	protected HosDescReq getRequest() {
		HosDescReq request = new HosDescReq();
		request.bean.hosId = hosId;
		return request;
	}

	@Override
	protected HosDescData parseResp(byte[] time) {
		// Returned as null when json2Obj yields null.
		HosDescData data = null;
		ObjectResult<HospitalListResult> result = JSONUtile.json2Obj(new String(time), ObjectResult.class,
				HospitalListResult.class);
		if (result != null) {
			data = new HosDescData();
			data.msg = result.getMsg();
			data.code = result.getCode();
			data.obj = result.getObj();
		}
		return data;
	}
}
