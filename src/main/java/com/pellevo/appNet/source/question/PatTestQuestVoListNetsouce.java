/*
 * Fetches the questions of one questionnaire. getRequest puts testId into a
 * ResetQuestionDetailListBean, and parseResp decodes the reply as an ObjectListResult whose
 * elements are PatTestQuestVo.
 */
package com.pellevo.appNet.source.question;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.PatTestQuestVo;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * @描述:查询问卷问题
 * 
 */
public class PatTestQuestVoListNetsouce  extends AbstractNetSource<PatTestQuestVoListData, PatTestQuestVoListeReq> {
	public String testId;
	
	@Override
	protected PatTestQuestVoListeReq getRequest() {
		PatTestQuestVoListeReq req = new PatTestQuestVoListeReq();
		req.bean.setTestId(testId);
		return req;
	}

	@Override
	protected PatTestQuestVoListData parseResp(byte[] resp) {
		PatTestQuestVoListData data = null;
		String jsonString = new String(resp);
		ObjectListResult<PatTestQuestVo> result = (ObjectListResult) JsonUtile
				.json2Obj(jsonString, ObjectListResult.class,
						PatTestQuestVo.class);
		// A null decode result makes the method return null. Otherwise msg, code and the list are
		// copied, and the list itself may still be null.
		if (result != null) {
			data = new PatTestQuestVoListData();
			data.msg = result.getMsg();
			data.code = result.getCode();
			data.list = result.getList();
		}
		return data;
	}

}
