/*
 * Paged request body asking for one questionnaire's questions. service is fixed to
 * "apppattestquestlist" with no setter, so only testId and the inherited paging vary.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 查询一份问卷的问题 (含选项)
 */
public class ResetQuestionDetailListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "apppattestquestlist";
	private String testId;

	public String getService() {
		return service;
	}

	public String getTestId() {
		return testId;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}
}
