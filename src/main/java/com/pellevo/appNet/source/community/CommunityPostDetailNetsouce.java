/*
 * Loads one forum post by hosid and postId and maps the reply into CommunityPostDetailsData.
 * getRequest sets both ids on the request's default bean. parseResp parses an ObjectResult of
 * HosBbsPostVo and takes the single post from getObj, along with the code and message.
 */
package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;

/**
 * 帖子详情Netsource
 */
public class CommunityPostDetailNetsouce extends
		AbstractNetSource<CommunityPostDetailsData, CommunityPostDetailReq> {

	public String hosid;
	public Long postId;

	@Override
	protected CommunityPostDetailReq getRequest() {

		CommunityPostDetailReq req = new CommunityPostDetailReq();
		req.bean.setHosid(hosid);
		req.bean.setPostId(postId);

		return req;

	}

	@Override
	protected CommunityPostDetailsData parseResp(byte[] result) {
		// Null comes back when the parser yields no result.
		CommunityPostDetailsData data = null;
		String jsonString = new String(result);
		ObjectResult<HosBbsPostVo> hospitalResult = JSONUtile.json2Obj(
				jsonString, ObjectResult.class, HosBbsPostVo.class);
		if (hospitalResult != null) {
			data = new CommunityPostDetailsData();
			data.code = hospitalResult.getCode();
			data.msg = hospitalResult.getMsg();
			data.data = hospitalResult.getObj();
		}
		return data;
	}
}
