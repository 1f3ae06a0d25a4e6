/*
 * Network source listing one patient's medical records. getRequest puts patId into a new
 * CaseListReq. parseResp reads an ObjectListResult of UserMedicalInfoVo and copies code, message
 * and list into CaseListData.
 */
package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.utile.JsonUtile;

/**
 * 病历列表Netsource
 */
public class CaseListNetsouce extends AbstractNetSource<CaseListData, CaseListReq> {

	public Long patId;

	@Override
	protected CaseListReq getRequest() {
		CaseListReq req = new CaseListReq();
		req.bean.setPatId(patId);
		return req;
	}

	@Override
	protected CaseListData parseResp(byte[] result) {
		CaseListData data = null;
		String jsonString = new String(result);
		ObjectListResult<UserMedicalInfoVo> listResult = JsonUtile.json2Obj(jsonString, ObjectListResult.class, UserMedicalInfoVo.class);
		if (listResult != null) {
			data = new CaseListData();
			data.code = listResult.getCode();
			data.msg = listResult.getMsg();
			// The list reference is passed on as returned, and no paginator is copied.
			data.list = listResult.getList();
		}
		return data;
	}
}
