/*
 * Builds a paged consultation-message list request and decodes the reply. getRequest copies the
 * caller's filter fields and page into a new MsgListReq bean, and parseResp turns the reply bytes
 * into UserConsultForm items, which it copies with msg, code and paginator into MsgListData.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.utile.JsonUtile;

/**
 * 消息列表
 */

public class MsgListNetsouce extends
		AbstractNetSource<MsgListData, MsgListReq> {

	public boolean firstPage;

	public boolean isNexPage;

	/**
	 * Stays at 0 unless the caller sets it, and is sent unchanged.
	 */
	public int page;
	public int limit;
	public String patId;
	public String hosId;
	public String deptId;
	public String deptCode;
	public String replyStatus;
	public String type;
	public String patName;
	public String patMobile;
	public String docId;
	public String did;
	
	public MsgListNetsouce() {

	}

	@Override
	protected MsgListReq getRequest() {
		MsgListReq request = new MsgListReq();
		request.bean.setPatId(patId);
		request.bean.setHosId(hosId);
		request.bean.setDeptId(deptId);
		request.bean.setDeptCode(deptCode);
		request.bean.setReplyStatus(replyStatus);
		request.bean.setPage(page);
		request.bean.setType(type);
		request.bean.setDid(did);
		request.bean.setDocId(docId);
		return request;
	}

	@Override
	protected MsgListData parseResp(byte[] time) {
		MsgListData data = null;
		// The bytes become text using the platform default charset.
		String jsonStr = new String(time);
		ObjectListResult<UserConsultForm> listResult = (ObjectListResult<UserConsultForm>) JsonUtile.json2Obj(jsonStr, ObjectListResult.class,
				UserConsultForm.class);
		// A null decode result makes the method return null rather than an empty MsgListData.
		if (listResult != null) {
			data = new MsgListData();
			data.msg = listResult.getMsg();
			data.code = listResult.getCode();
			data.list = listResult.getList();
			data.paginator=listResult.getPaginator();
		}
		return data;
	}

}
