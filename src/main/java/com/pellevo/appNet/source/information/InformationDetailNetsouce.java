/*
 * Loads one HosNewsVo by newsId and hosid. getRequest sets both on a new InformationDetailReq.
 * parseResp reads the reply as a single-object result into InformationDetailData.
 */
package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.HosNewsVo;

public class InformationDetailNetsouce extends AbstractNetSource<InformationDetailData, InformationDetailReq> {
	public String newsId;
	public String hosid;

	@Override
	protected InformationDetailReq getRequest() {
		InformationDetailReq req = new InformationDetailReq();
		req.bean.setNewsId(newsId);
		req.bean.setHosid(hosid);
		return req;
	}

	@Override
	protected InformationDetailData parseResp(byte[] data) {
		InformationDetailData listData = null;
		String str = new String(data);
		// Uses the same com.common JSONUtile as the other single-object sources.
		ObjectResult<HosNewsVo> result = JSONUtile.json2Obj(str, ObjectResult.class, HosNewsVo.class);
		if (result != null) {
			listData = new InformationDetailData();
			listData.obj = result.getObj();
			listData.code = result.getCode();
			listData.msg = result.getMsg();
		}
		// Null when no result is parsed; obj, code and msg are set only otherwise.
		return listData;
	}

}
