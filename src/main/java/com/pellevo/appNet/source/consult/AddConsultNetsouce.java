/*
 * Network source for a new consultation. The caller's AddConsultBean is handed to a new
 * AddConsultReq unchanged. parseResp parses the reply with JSONUtile into an ObjectResult, whose
 * obj becomes AddConsultData.data.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.out.AddConsultBean;

/**
 * 新增咨询; the reply carries the saved consult under "obj".
 */
public class AddConsultNetsouce extends AbstractNetSource<AddConsultData, AddConsultReq> {

	public AddConsultBean bean;

	@Override
	protected AddConsultReq getRequest() {
		AddConsultReq request = new AddConsultReq();
		request.bean = bean;
		return request;
	}

	@Override
	protected AddConsultData parseResp(byte[] time) {
		AddConsultData data = null;
		ObjectResult<UserConsultForm> result = JSONUtile.json2Obj(new String(time), ObjectResult.class,
				UserConsultForm.class);
		// When the parse yields null, null is returned instead of an empty AddConsultData.
		if (result != null) {
			data = new AddConsultData();
			data.data = result.getObj();
			data.code = result.getCode();
			data.msg = result.getMsg();
		}
		return data;
	}
}
