/*
 * Fetches the forum boards of one hosid and converts the reply into CommunityListData. getRequest
 * puts hosid on the request's default CommunityBean. parseResp parses an ObjectListResult of
 * HosBbsForum and copies the code, message and list.
 */
package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HosBbsForum;

/**
 * 社区版块列表Netsource
 */
public class CommunityListNetsouce extends
		AbstractNetSource<CommunityListData, CommunityListReq> {

	public String hosid;

	@Override
	protected CommunityListReq getRequest() {

		CommunityListReq req = new CommunityListReq();
		req.bean.setHosid(hosid);

		return req;

	}

	@Override
	protected CommunityListData parseResp(byte[] result) {
		// Returned as null when the parser yields nothing, so a failed parse gives null rather
		// than an empty list.
		CommunityListData data = null;
		String jsonString = new String(result);
		ObjectListResult<HosBbsForum> hospitalResult = JSONUtile.json2Obj(
				jsonString, ObjectListResult.class, HosBbsForum.class);
		if (hospitalResult != null) {
			data = new CommunityListData();
			data.code = hospitalResult.getCode();
			data.msg = hospitalResult.getMsg();
			data.list = hospitalResult.getList();
		}
		return data;
	}
}
