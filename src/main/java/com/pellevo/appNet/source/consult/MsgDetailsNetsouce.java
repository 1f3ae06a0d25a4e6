/*
 * Network source for one consultation's details. getRequest sends consultId and page. parseResp
 * copies the consult, its replies, the paginator, code and message from MsgDetailsResult into
 * MsgDetailsData.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.in.MsgDetailsResult;

/**
 * 咨询详情
 */
public class MsgDetailsNetsouce extends AbstractNetSource<MsgDetailsData, MsgDetailsReq> {

	public Long consultId;

	/**
	 * Defaults to 1 and is read each time getRequest runs; setting it to 2 before the next request
	 * asks for the second page of replies.
	 */
	public int page = 1;

	@Override
	protected MsgDetailsReq getRequest() {
		MsgDetailsReq request = new MsgDetailsReq();
		request.bean.consultId = consultId;
		request.bean.setPage(page);
		return request;
	}

	@Override
	protected MsgDetailsData parseResp(byte[] time) {
		MsgDetailsData data = null;
		MsgDetailsResult result = JSONUtile.json2Obj(new String(time), MsgDetailsResult.class);
		if (result != null) {
			data = new MsgDetailsData();
			data.userConsultForm = result.getUserConsultForm();
			data.list = result.getList();
			data.paginator = result.getPaginator();
			data.code = result.getCode();
			data.msg = result.getMsg();
		}
		return data;
	}
}
