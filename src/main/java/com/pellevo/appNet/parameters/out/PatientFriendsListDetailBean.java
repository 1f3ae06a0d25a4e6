/*
 * Holds a single postId, with service preset to "appdocPatPostInfo".
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 患者圈子详情
 *
 */
public class PatientFriendsListDetailBean extends BaseRequest {

	public String service = "appdocPatPostInfo";
	/**
	 * Primitive long, so an unset postId reads as 0 rather than null.
	 */
	public long postId;
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public long getPostId() {
		return postId;
	}

	public void setPostId(long postId) {
		this.postId = postId;
	}

}
