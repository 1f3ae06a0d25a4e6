/*
 * Fetches a doctor's schedule list. getRequest copies orgid and docid into a new DocSchemeReq
 * bean, and parseResp decodes the reply as a list of DocSchemeResult, stored in
 * DocSchemeData.schemeList with code and msg.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DocSchemeResult;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * 
 * 医生排班列表
 * 
 */

public class DocSchemeListNetsouce extends AbstractNetSource<DocSchemeData, DocSchemeReq> {

	
	//医院编码
	public String orgid;
	//医生编码
	public String docid;

	@Override
	protected DocSchemeReq getRequest() {
		DocSchemeReq request = new DocSchemeReq();
		request.bean.orgid=orgid;
		request.bean.docid=docid;
		return request;
	}

	@Override
	protected DocSchemeData parseResp(byte[] time) {
		DocSchemeData data = null;
		String jsonStr = new String(time);
		ObjectListResult<DocSchemeResult> listResult = (ObjectListResult<DocSchemeResult>) JsonUtile.json2Obj(jsonStr, ObjectListResult.class,
				DocSchemeResult.class);
		// When decoding yields null, the caller receives null rather than an empty list.
		if (listResult != null) {
			data = new DocSchemeData();
			data.msg = listResult.getMsg();
			data.code = listResult.getCode();
			data.schemeList=listResult.getList();
		}
		return data;
	}

}
