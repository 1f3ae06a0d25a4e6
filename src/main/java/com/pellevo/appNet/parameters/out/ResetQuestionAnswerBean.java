/*
 * One request body for two services, chosen by setService: submitting answers with a patient, a
 * test and per-group totals, or querying the latest result. service has no default, so it stays
 * null until set.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

import java.util.Map;

/**
 * 提交问卷答案 (appaddpattestanswer，answerMap 为 组名 -> 该组总分) 或查询最近一次结果 (apppattestanswerinfo)
 */
public class ResetQuestionAnswerBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	private String service;
	private String patId;
	private String testId;
	/**
	 * Keys are group names and values are that group's total score; the setter keeps the map
	 * reference it is given.
	 */
	private Map<String, Integer> answerMap;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getPatId() {
		return patId;
	}

	public void setPatId(String patId) {
		this.patId = patId;
	}

	public String getTestId() {
		return testId;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}

	public Map<String, Integer> getAnswerMap() {
		return answerMap;
	}

	public void setAnswerMap(Map<String, Integer> answerMap) {
		this.answerMap = answerMap;
	}
}
