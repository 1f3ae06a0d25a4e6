/*
 * Sends a reply and turns the JSON answer into a MsgReplyData that carries only code and msg.
 * getRequest hands the public bean itself to the request, so whatever is set on it before the
 * request is built is what gets posted.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.BaseResult;
import com.pellevo.appNet.parameters.out.MsgReplyBean;

/**
 * 回复（帖子或咨询）; the bean is filled by MsgReplyDataManager.
 */
public class MsgReplyNetsouce extends AbstractNetSource<MsgReplyData, MsgReplyReq> {

	public MsgReplyBean bean = new MsgReplyBean();

	@Override
	protected MsgReplyReq getRequest() {
		MsgReplyReq request = new MsgReplyReq();
		request.bean = bean;
		return request;
	}

	@Override
	protected MsgReplyData parseResp(byte[] time) {
		// Stays null when json2Obj yields null, so callers must check for a missing result.
		MsgReplyData data = null;
		BaseResult result = JSONUtile.json2Obj(new String(time), BaseResult.class);
		if (result != null) {
			data = new MsgReplyData();
			data.code = result.getCode();
			data.msg = result.getMsg();
		}
		return data;
	}
}
