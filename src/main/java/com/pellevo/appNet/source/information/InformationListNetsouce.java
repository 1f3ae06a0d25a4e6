/*
 * Loads one hospital's news columns. getRequest passes hosid to the bean through setHosid, and
 * parseResp maps the ObjectListResult of HosNewsForum to list, code and msg.
 */
package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HosNewsForum;

/**
 * 资讯栏目列表
 */
public class InformationListNetsouce extends AbstractNetSource<InformationListData, InformationListReq> {

	public String hosid;

	@Override
	protected InformationListReq getRequest() {
		InformationListReq req = new InformationListReq();
		req.bean.setHosid(hosid);
		return req;
	}

	@Override
	protected InformationListData parseResp(byte[] data) {
		InformationListData listData = null;
		// The paginator is not copied, and a null parse result makes the method return null.
		ObjectListResult<HosNewsForum> result = JSONUtile.json2Obj(new String(data), ObjectListResult.class, HosNewsForum.class);
		if (result != null) {
			listData = new InformationListData();
			listData.code = result.getCode();
			listData.msg = result.getMsg();
			listData.list = result.getList();
		}
		return listData;
	}
}
