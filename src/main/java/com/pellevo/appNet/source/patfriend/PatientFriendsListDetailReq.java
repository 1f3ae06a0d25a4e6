/*
 * Posts the detail query to Constants.SEARVICE. PatientFriendsListDetailNetsouce sets postId on
 * the package-private bean before it is sent.
 */
package com.pellevo.appNet.source.patfriend;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.PatientFriendsListDetailBean;

public class PatientFriendsListDetailReq extends
		HttpPostRequest<PatientFriendsListDetailBean> {
	PatientFriendsListDetailBean bean = new PatientFriendsListDetailBean();

	@Override
	public PatientFriendsListDetailBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
