/*
 * Maps one post reply: ids, author name and face URL, text, time, and a list of replies of the
 * same type, which lets replies nest inside one another.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 帖子回复. A top-level reply holds its sub-replies in replyList (two levels only).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HosBbsPostReplyVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long replyId;
	private Long postId;
	private String hosId;
	private String replyUserName;
	private String replyUserFaceUrl;
	private String replyContent;
	private Date replyTime;
	/**
	 * Starts as an empty ArrayList, so a reply built in code, or read from JSON without a
	 * replyList key, returns an empty list rather than null. A JSON null or setReplyList(null)
	 * still replaces it with null, so callers iterating it cannot assume it is non-null. NON_NULL
	 * still writes an empty list as [].
	 */
	private List<HosBbsPostReplyVo> replyList = new ArrayList<HosBbsPostReplyVo>();

	public Long getReplyId() {
		return replyId;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

	public Long getPostId() {
		return postId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getReplyUserName() {
		return replyUserName;
	}

	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}

	public String getReplyUserFaceUrl() {
		return replyUserFaceUrl;
	}

	public void setReplyUserFaceUrl(String replyUserFaceUrl) {
		this.replyUserFaceUrl = replyUserFaceUrl;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public Date getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}

	public List<HosBbsPostReplyVo> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<HosBbsPostReplyVo> replyList) {
		this.replyList = replyList;
	}
}
