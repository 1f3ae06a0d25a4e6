/*
 * Posts the patient id held in its package-private bean to Constants.SEARVICE.
 * PatTestTableListNetsouce fills that bean.
 */
package com.pellevo.appNet.source.question;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetQuestionListBean;

public class PatTestTableListeReq extends HttpPostRequest<ResetQuestionListBean> {
	ResetQuestionListBean bean = new ResetQuestionListBean();

	@Override
	public ResetQuestionListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
