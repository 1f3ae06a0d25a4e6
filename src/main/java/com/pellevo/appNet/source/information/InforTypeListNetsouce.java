/*
 * Loads one page of HosNewsVo items. getRequest builds an InforTypeListReq from the query fields.
 * parseResp maps the reply into InforTypeListData, copying the item list together with the
 * result's paginator.
 */
package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.utile.JsonUtile;

/**
 * 获取资讯列表
 */
public class InforTypeListNetsouce extends AbstractNetSource<InforTypeListData, InforTypeListReq> {

	public String forumId;

	public String hosid;

	public String type;

	public int page;

	public boolean firstPage;

	public boolean isNexPage;

	/**
	 * forumId, hosid and page are copied into the request bean.
	 */
	@Override
	protected InforTypeListReq getRequest() {
		InforTypeListReq req = new InforTypeListReq();
		req.bean.setForumId(forumId);
		req.bean.setHosid(hosid);
		req.bean.setPage(page);
		return req;
	}

	@Override
	protected InforTypeListData parseResp(byte[] data) {
		InforTypeListData listData = null;
		String str = new String(data);
		ObjectListResult<HosNewsVo> result = JsonUtile.json2Obj(str, ObjectListResult.class, HosNewsVo.class);
		if (result != null) {
			listData = new InforTypeListData();
			listData.msg = result.getMsg();
			listData.code = result.getCode();
			listData.list = result.getList();
			// The paginator comes from the same reply as the list, so the paging data matches the
			// page just loaded.
			listData.paginator = result.getPaginator();
		}
		// Null when json2Obj gives no result; callers must check before using list or paginator.
		return listData;
	}

}
