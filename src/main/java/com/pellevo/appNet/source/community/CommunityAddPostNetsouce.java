/*
 * Submits a new forum post and reads back the created post. The caller fills the public bean,
 * which getRequest installs on a fresh CommunityAddPostReq. parseResp turns the JSON reply into
 * CommunityAddPostData holding the code, the message and the HosBbsPostVo object.
 */
package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.appNet.parameters.out.CommunityAddPostBean;

/**
 * 发帖Netsource
 */
public class CommunityAddPostNetsouce extends
		AbstractNetSource<CommunityAddPostData, CommunityAddPostReq> {

	public CommunityAddPostBean bean;

	@Override
	protected CommunityAddPostReq getRequest() {

		CommunityAddPostReq req = new CommunityAddPostReq();
		// Replaces the request's own default bean with the caller's object itself, so the request
		// and this source share one bean rather than a copy.
		req.bean = bean;
		return req;

	}

	@Override
	protected CommunityAddPostData parseResp(byte[] result) {
		CommunityAddPostData data = null;
		String jsonString = new String(result);

		ObjectResult<HosBbsPostVo> ObjectResult = JSONUtile.json2Obj(jsonString, ObjectResult.class, HosBbsPostVo.class);
		if (ObjectResult != null) {
			data = new CommunityAddPostData();
			data.code = ObjectResult.getCode();
			data.msg = ObjectResult.getMsg();
			data.data = ObjectResult.getObj();
		}
		return data;
	}
}
