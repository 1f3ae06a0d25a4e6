/*
 * Loads one doctor's details. getRequest copies docId and deptId into the request bean. parseResp
 * reads the reply as an ObjectResult of DoctorVo and keeps its obj as info, along with code and
 * msg.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.DoctorVo;

/**
 * 挂号医生详细信息
 */
public class YyghYsxxNetsouce extends AbstractNetSource<YyghYsxxData, YyghYsxxReq> {

	// 医生id (ysid)
	public Long docId;
	// 科室id
	public String deptId;

	@Override
	protected YyghYsxxReq getRequest() {
		YyghYsxxReq request = new YyghYsxxReq();
		request.bean.docId = docId;
		request.bean.deptId = deptId;
		return request;
	}

	@Override
	protected YyghYsxxData parseResp(byte[] time) {
		// Stays null when json2Obj yields null; otherwise all three fields are set.
		YyghYsxxData data = null;
		ObjectResult<DoctorVo> result = JSONUtile.json2Obj(new String(time), ObjectResult.class, DoctorVo.class);
		if (result != null) {
			data = new YyghYsxxData();
			data.msg = result.getMsg();
			data.code = result.getCode();
			data.info = result.getObj();
		}
		return data;
	}
}
