/*
 * Submits hospital feedback. getRequest copies hosId, patId and content into a new HosAdviceAddReq
 * bean, and parseResp keeps only code and msg from the BaseResult reply.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.BaseResult;

/**
 * 医院意见建议
 */
public class HosAdviceAddNetsouce extends AbstractNetSource<HosAdviceAddData, HosAdviceAddReq> {

	public String hosId;
	public String patId;
	public String content;

	@Override
	protected HosAdviceAddReq getRequest() {
		HosAdviceAddReq request = new HosAdviceAddReq();
		request.bean.hosId = hosId;
		request.bean.patId = patId;
		request.bean.content = content;
		return request;
	}

	@Override
	protected HosAdviceAddData parseResp(byte[] time) {
		HosAdviceAddData data = null;
		// The reply bytes are decoded with the platform default charset before parsing; a null
		// parse result makes the method return null.
		BaseResult result = JSONUtile.json2Obj(new String(time), BaseResult.class);
		if (result != null) {
			data = new HosAdviceAddData();
			data.msg = result.getMsg();
			data.code = result.getCode();
		}
		return data;
	}
}
