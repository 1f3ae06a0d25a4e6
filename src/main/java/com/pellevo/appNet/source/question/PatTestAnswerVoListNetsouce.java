/*
 * Submits a patient's answers to a questionnaire and reads the reply as a list of answers.
 * getRequest copies service, patId, questId and answerMap into the bean, sending questId under the
 * testId name. parseResp decodes the reply as an ObjectListResult of PatTestAnswerVo and returns
 * null when decoding yields null.
 */
package com.pellevo.appNet.source.question;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.PatTestAnswerVo;
import com.pellevo.utile.JsonUtile;

import java.util.Map;

/**
 * 
 * @描述:保存问卷答案接口
 * 
 */
public class PatTestAnswerVoListNetsouce  extends AbstractNetSource<PatTestAnswerVoListData, PatTestAnswerVoListeReq> {
	/**
	 * Starts empty, so the bean gets an empty service string unless the caller sets one.
	 */
	public String service = "";
	public String patId;
	public String questId;
	public Map<String, Integer> answerMap;
	
	@Override
	protected PatTestAnswerVoListeReq getRequest() {
		PatTestAnswerVoListeReq req = new PatTestAnswerVoListeReq();
		req.bean.setService(service);
		req.bean.setPatId(patId);
		req.bean.setTestId(questId);
		req.bean.setAnswerMap(answerMap);
		return req;
	}

	@Override
	protected PatTestAnswerVoListData parseResp(byte[] resp) {
		PatTestAnswerVoListData data = null;
		String jsonString = new String(resp);
		ObjectListResult<PatTestAnswerVo> result = (ObjectListResult) JsonUtile
				.json2Obj(jsonString, ObjectListResult.class,
						PatTestAnswerVo.class);
		if (result != null) {
			data = new PatTestAnswerVoListData();
			data.msg = result.getMsg();
			data.code = result.getCode();
			data.list = result.getList();
		}
		return data;
	}

}
