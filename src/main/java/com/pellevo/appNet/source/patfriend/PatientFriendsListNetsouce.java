/*
 * Loads one page of the patient post list for a hospital. getRequest sends did, hosId and page,
 * and parseResp builds PatientFriendsListData. As a side effect parseResp stores the paging flags
 * on this source object, so callers read isNexPage and firstPage after a reply has been parsed.
 */
package com.pellevo.appNet.source.patfriend;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.PatientFriendsListResult;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * @描述:患者交流
 * 
 */
public class PatientFriendsListNetsouce extends
		AbstractNetSource<PatientFriendsListData, PatientFriendsListReq> {

	public long did;

	public String hosId;// 所属医院

	public int page;// 页码

	/**
	 * Written only by parseResp. If a reply carries no paginator, the values from the previous
	 * page stay in place.
	 */
	public boolean isNexPage;

	public boolean firstPage;

	@Override
	protected PatientFriendsListReq getRequest() {
		PatientFriendsListReq req = new PatientFriendsListReq();
		req.bean.did = did;
		req.bean.hosId = hosId;
		req.bean.page = page;
		return req;
	}

	@Override
	protected PatientFriendsListData parseResp(byte[] resp) {
		PatientFriendsListData data = null;
		String jsonString = new String(resp);
		PatientFriendsListResult result = (PatientFriendsListResult) JsonUtile.json2Obj(jsonString,
				PatientFriendsListResult.class);
		if (result != null) {
			data = new PatientFriendsListData();
			data.docPatFriend = result.getDocPatFriend();
			data.docPatient = result.getDocPatient();
			data.list = result.getList();
			data.code = result.getCode();
			data.msg = result.getMsg();
			Paginator paginator = result.getPaginator();
			if (paginator != null) {
				isNexPage = paginator.isHasNextPage();
				firstPage = paginator.isFirstPage();
			}
		}
		return data;
	}
}
