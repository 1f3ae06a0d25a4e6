/*
 * Wraps a ResetQuestionAnswerBean and posts it to Constants.SEARVICE. PatTestAnswerVoListNetsouce
 * writes the package-private bean directly.
 */
package com.pellevo.appNet.source.question;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetQuestionAnswerBean;

public class PatTestAnswerVoListeReq extends HttpPostRequest<ResetQuestionAnswerBean> {
	ResetQuestionAnswerBean bean = new ResetQuestionAnswerBean();

	@Override
	public ResetQuestionAnswerBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
