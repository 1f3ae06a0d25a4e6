/*
 * Request for one post's details. postId is a boxed Long while hosid is a String, and both stay
 * null until set; CommunityPostReplyBean uses the same types.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 帖子详情
 */
public class CommunityPostDetailsBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphosbbspostinfo";

	private String hosid;
	private Long postId;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}

	public Long getPostId() {
		return postId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}
}
