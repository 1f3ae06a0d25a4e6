/*
 * Sends a reply to a forum post and reads back the stored reply. getRequest copies hosid, postId,
 * replyReplyId and replyContent into the request bean. parseResp parses an ObjectResult of
 * HosBbsPostReplyVo and places it, with the code and message, in CommunityPostReplyData.
 */
package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.HosBbsPostReplyVo;

/**
 * 回帖Netsource
 */
public class CommunityPostReplyNetsouce extends
		AbstractNetSource<CommunityPostReplyData, CommunityPostReplyReq> {

	public String hosid;
	public Long postId;
	/**
	 * Boxed Long, so it stays null unless set, and getRequest passes it on unchanged.
	 */
	public Long replyReplyId;
	public String replyContent;

	@Override
	protected CommunityPostReplyReq getRequest() {

		CommunityPostReplyReq req = new CommunityPostReplyReq();
		req.bean.setHosid(hosid);
		req.bean.setPostId(postId);
		req.bean.setReplyReplyId(replyReplyId);
		req.bean.setReplyContent(replyContent);

		return req;

	}

	@Override
	protected CommunityPostReplyData parseResp(byte[] result) {
		// Null when the parser gives no result.
		CommunityPostReplyData data = null;
		String jsonString = new String(result);
		ObjectResult<HosBbsPostReplyVo> hospitalResult = JSONUtile.json2Obj(
				jsonString, ObjectResult.class, HosBbsPostReplyVo.class);
		if (hospitalResult != null) {
			data = new CommunityPostReplyData();
			data.code = hospitalResult.getCode();
			data.msg = hospitalResult.getMsg();
			data.data = hospitalResult.getObj();
		}
		return data;
	}
}
