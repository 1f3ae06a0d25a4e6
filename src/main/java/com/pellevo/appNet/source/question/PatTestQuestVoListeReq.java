/*
 * Request carrying the questionnaire id. PatTestQuestVoListNetsouce sets it on the package-private
 * bean, and the body is posted to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.question;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetQuestionDetailListBean;

public class PatTestQuestVoListeReq extends HttpPostRequest<ResetQuestionDetailListBean> {
	ResetQuestionDetailListBean bean = new ResetQuestionDetailListBean();

	@Override
	public ResetQuestionDetailListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
