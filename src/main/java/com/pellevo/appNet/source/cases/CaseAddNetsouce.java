/*
 * Network source for adding a medical record. The caller builds the whole ResetCaseAddBean, and
 * getRequest puts it into a new CaseAddReq. parseResp returns the stored record from the
 * ObjectResult reply.
 */
package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.appNet.parameters.out.ResetCaseAddBean;
import com.pellevo.utile.JsonUtile;

/**
 * 添加病历Netsource
 */
public class CaseAddNetsouce extends AbstractNetSource<CasAddData, CaseAddReq> {

	public ResetCaseAddBean bean;

	@Override
	protected CaseAddReq getRequest() {
		CaseAddReq req = new CaseAddReq();
		// Replaces the request's own fresh bean with this reference; the object is shared, not
		// copied, so later edits to bean show in the request.
		req.bean = bean;
		return req;
	}

	@Override
	protected CasAddData parseResp(byte[] result) {
		CasAddData data = null;
		String jsonString = new String(result);
		ObjectResult<UserMedicalInfoVo> objResult = JsonUtile.json2Obj(jsonString, ObjectResult.class, UserMedicalInfoVo.class);
		if (objResult != null) {
			data = new CasAddData();
			data.code = objResult.getCode();
			data.msg = objResult.getMsg();
			data.data = objResult.getObj();
		}
		return data;
	}
}
