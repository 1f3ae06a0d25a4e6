/*
 * POST request for a reply. MsgReplyNetsouce replaces the default bean before the request is used,
 * and the URL is always Constants.SEARVICE.
 */
package com.pellevo.appNet.source.consult;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.MsgReplyBean;

/**
 * 回复（帖子或咨询）
 */
public class MsgReplyReq extends HttpPostRequest<MsgReplyBean> {

	MsgReplyBean bean = new MsgReplyBean();

	@Override
	public MsgReplyBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
