/*
 * Fetches one page of posts in a board and maps the reply into CommunityPostData. getRequest
 * copies hosid, forumId and page into the request bean. parseResp parses an ObjectListResult of
 * HosBbsPostVo and keeps its paginator as well as the code, message and list.
 */
package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;

/**
 * 帖子列表Netsource
 */
public class CommunityPostNetsouce extends
		AbstractNetSource<CommunityPostData, CommunityPostReq> {

	/**
	 * Starts at 1, so a fresh instance asks for the first page unless the caller sets another
	 * number.
	 */
	public int page = 1;
	public String hosid;
	public String forumId;

	@Override
	protected CommunityPostReq getRequest() {

		CommunityPostReq req = new CommunityPostReq();
		req.bean.setHosid(hosid);
		req.bean.setForumId(forumId);
		req.bean.setPage(page);

		return req;

	}

	@Override
	protected CommunityPostData parseResp(byte[] result) {
		// Null is returned when the parser gives no result, so the paginator is then unavailable
		// too.
		CommunityPostData data = null;
		String jsonString = new String(result);
		ObjectListResult<HosBbsPostVo> hospitalResult = JSONUtile.json2Obj(
				jsonString, ObjectListResult.class, HosBbsPostVo.class);
		if (hospitalResult != null) {
			data = new CommunityPostData();
			data.code = hospitalResult.getCode();
			data.msg = hospitalResult.getMsg();
			data.list = hospitalResult.getList();
			data.paginator = hospitalResult.getPaginator();
		}
		return data;
	}
}
