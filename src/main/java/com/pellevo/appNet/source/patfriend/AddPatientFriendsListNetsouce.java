/*
 * Builds the POST request that creates a post and turns the JSON reply into
 * PatientFriendsListData. The public fields are read only when getRequest runs, so callers set
 * them first. parseResp maps the bytes through JsonUtile to PatientFriendsListResult and copies
 * the advert, contact, post list, code and msg across.
 */
package com.pellevo.appNet.source.patfriend;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.in.PatientFriendsListResult;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * @描述:添加一个帖子
 * 
 */
public class AddPatientFriendsListNetsouce extends
		AbstractNetSource<PatientFriendsListData, AddPatientFriendsListReq> {

	public long patId;// 发帖人 ID

	public String fid;

	public String postTitle;

	public String postContent;

	public String postImg;

	@Override
	protected AddPatientFriendsListReq getRequest() {
		AddPatientFriendsListReq req = new AddPatientFriendsListReq();
		req.bean.patId = patId;
		req.bean.fid = fid;
		req.bean.postTitle = postTitle;
		req.bean.postContent = postContent;
		req.bean.postImg = postImg;
		return req;
	}

	@Override
	protected PatientFriendsListData parseResp(byte[] resp) {
		PatientFriendsListData data = null;
		// new String(byte[]) uses the platform default charset to read the reply.
		String jsonString = new String(resp);
		PatientFriendsListResult result = (PatientFriendsListResult) JsonUtile.json2Obj(jsonString,
				PatientFriendsListResult.class);
		// A null parse result gives a null return, so callers check for null before reading code
		// or msg.
		if (result != null) {
			data = new PatientFriendsListData();
			data.docPatFriend = result.getDocPatFriend();
			data.docPatient = result.getDocPatient();
			data.list = result.getList();
			data.code = result.getCode();
			data.msg = result.getMsg();
		}
		return data;
	}
}
