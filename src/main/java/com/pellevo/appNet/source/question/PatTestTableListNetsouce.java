/*
 * Lists the questionnaires for one patient. getRequest sets patId on a ResetQuestionListBean, and
 * parseResp decodes the reply into PatTestTable items with the inherited code and msg.
 */
package com.pellevo.appNet.source.question;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.PatTestTable;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * @描述:查询问卷列表接口
 * 
 */
public class PatTestTableListNetsouce  extends AbstractNetSource<PatTestTableListData, PatTestTableListeReq> {

	public String patId;
	
	@Override
	protected PatTestTableListeReq getRequest() {
		PatTestTableListeReq req = new PatTestTableListeReq();
		req.bean.setPatId(patId);
		return req;
	}

	@Override
	protected PatTestTableListData parseResp(byte[] resp) {
		PatTestTableListData data = null;
		String jsonString = new String(resp);
		ObjectListResult<PatTestTable> result = (ObjectListResult) JsonUtile
				.json2Obj(jsonString, ObjectListResult.class,
						PatTestTable.class);
		// Only a non-null decode produces a data object. A null from JsonUtile leads to a null
		// return here, so callers check before reading code or msg.
		if (result != null) {
			data = new PatTestTableListData();
			data.msg = result.getMsg();
			data.code = result.getCode();
			data.list = result.getList();
		}
		return data;
	}

}
