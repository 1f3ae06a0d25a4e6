/*
 * Fetches a page of a patient's doctors. getRequest copies patId, docPatStatus and page into the
 * fresh request bean, and parseResp maps the ObjectListResult onto MyDocListData, including list,
 * code, msg and paginator.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DoctorVo;

/**
 * 我的医生
 */
public class MyDocListNetsouce extends AbstractNetSource<MyDocListData, MyDocListReq> {

	public Long patId;

	public String docPatStatus;

	/**
	 * Starts at 1. Each getRequest reads its current value, so setting it before a load picks the
	 * page to fetch.
	 */
	public int page = 1;

	@Override
	protected MyDocListReq getRequest() {
		MyDocListReq request = new MyDocListReq();
		request.bean.patId = patId;
		request.bean.docPatStatus = docPatStatus;
		request.bean.setPage(page);
		return request;
	}

	@Override
	protected MyDocListData parseResp(byte[] time) {
		MyDocListData data = null;
		ObjectListResult<DoctorVo> listResult = JSONUtile.json2Obj(new String(time), ObjectListResult.class,
				DoctorVo.class);
		if (listResult != null) {
			data = new MyDocListData();
			data.list = listResult.getList();
			data.code = listResult.getCode();
			data.msg = listResult.getMsg();
			data.paginator = listResult.getPaginator();
		}
		return data;
	}
}
