/*
 * Request registering a push id. This class has no user field, only pushId, so the user comes from
 * the token mentioned above, not from this class.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 推送id上传: the push client id of the token's user.
 */
public class PushBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appuserpushid";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private String pushId;

	public String getPushId() {
		return pushId;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}
}
