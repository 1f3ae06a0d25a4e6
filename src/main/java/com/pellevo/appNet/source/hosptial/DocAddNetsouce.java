/*
 * Sends a DocAddBean built by the caller and reads back a doctor scheduling list. getRequest hands
 * the bean itself to the request, and parseResp decodes a list of DocSchemeResult into
 * DocAddData.schemeList along with code and msg.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DocSchemeResult;
import com.pellevo.appNet.parameters.out.DocAddBean;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * 
 * 医生排班
 * 
 */

public class DocAddNetsouce extends
		AbstractNetSource<DocAddData, DocAddReq> {

	/**
	 * Set this before getRequest runs; the request keeps this same object, not a copy.
	 */
	public DocAddBean docAddBean;
	
	

	@Override
	protected DocAddReq getRequest() {
		DocAddReq request = new DocAddReq();
		request.bean=docAddBean;
		return request;
	}

	@Override
	protected DocAddData parseResp(byte[] time) {
		DocAddData data = null;
		String jsonStr = new String(time);
		ObjectListResult<DocSchemeResult> listResult = (ObjectListResult<DocSchemeResult>) JsonUtile.json2Obj(jsonStr, ObjectListResult.class,
				DocSchemeResult.class);
		if (listResult != null) {
			data = new DocAddData();
			data.msg = listResult.getMsg();
			data.code = listResult.getCode();
			data.schemeList=listResult.getList();
		}
		return data;
	}

}
