/*
 * Fetches one post and its replies: getRequest copies postId into the request bean, and parseResp
 * maps the JSON reply to PatientFriendsListDetailData.
 */
package com.pellevo.appNet.source.patfriend;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.in.PatientFriendsListDetailResult;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * @描述:帖子详情加载
 * 
 */
public class PatientFriendsListDetailNetsouce extends
		AbstractNetSource<PatientFriendsListDetailData, PatientFriendsListDetailReq> {

	public long postId;// 帖子 ID
	
	@Override
	protected PatientFriendsListDetailReq getRequest() {
		PatientFriendsListDetailReq req = new PatientFriendsListDetailReq();
		req.bean.postId = postId;
		return req;
	}

	@Override
	protected PatientFriendsListDetailData parseResp(byte[] resp) {
		PatientFriendsListDetailData data = null;
		String jsonString = new String(resp);
		PatientFriendsListDetailResult result = (PatientFriendsListDetailResult) JsonUtile.json2Obj(jsonString,
				PatientFriendsListDetailResult.class);
		// When JsonUtile returns null this method returns null, so the caller gets no code or msg.
		// Otherwise info and list are copied as given, and either may be null.
		if (result != null) {
			data = new PatientFriendsListDetailData();
			data.list = result.getList();
			data.info = result.getInfo();
			data.code = result.getCode();
			data.msg = result.getMsg();
		}
		return data;
	}
}
