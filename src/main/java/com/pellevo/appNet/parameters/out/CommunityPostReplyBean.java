/*
 * Request to reply in a hospital forum. hosid and postId locate the post, replyContent holds the
 * text, and replyReplyId decides whether the reply targets the post or an earlier reply.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 回帖; replyReplyId null = a reply to the post itself
 */
public class CommunityPostReplyBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appaddhosbbspostreply";

	private String hosid;
	private Long postId;
	/**
	 * This field is boxed so it can hold null; a primitive long would default to 0 and could not
	 * express the post-level case.
	 */
	private Long replyReplyId;
	private String replyContent;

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

	public Long getReplyReplyId() {
		return replyReplyId;
	}

	public void setReplyReplyId(Long replyReplyId) {
		this.replyReplyId = replyReplyId;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
}
