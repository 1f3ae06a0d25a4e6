/*
 * Maps one community post: ids, title, body, author, time, two counters and three Y/N flags. It
 * also holds the post's attachments as HosBbsPostAtta and its replies as HosBbsPostReplyVo.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 社区帖子. Serializable: cached in "com_hot" and passed as the "bean" extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HosBbsPostVo implements Serializable {

	/**
	 * Java serialization compares this value when a stored copy is read back, so changing it
	 * breaks copies written earlier.
	 */
	private static final long serialVersionUID = 1L;

	private Long postId;
	private String hosId;
	private String postTitle;
	private String postContent;
	private String userName;
	private String userFaceUrl;
	/**
	 * Under Jackson's default settings this Date is written as a millisecond timestamp.
	 */
	private Date postTime;
	private Integer postCount;// 阅读数
	/**
	 * Boxed like postCount, so both counts are null, not 0, when the JSON omits them; unbox them
	 * only after a null check.
	 */
	private Integer replyCount;
	private String isTop;// 置顶 Y/N
	private String isEss;// 精华 Y/N
	private String isGlobalTop;// 列表头置顶 Y/N
	/**
	 * Unlike HosBbsPostReplyVo.replyList, neither list here has a default value, so both are null
	 * when the JSON leaves them out and callers must check before iterating.
	 */
	private List<HosBbsPostAtta> attaList;
	/**
	 * Each element may itself carry sub-replies in its own replyList.
	 */
	private List<HosBbsPostReplyVo> replyList;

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

	public String getPostTitle() {
		return postTitle;
	}

	public void setPostTitle(String postTitle) {
		this.postTitle = postTitle;
	}

	public String getPostContent() {
		return postContent;
	}

	public void setPostContent(String postContent) {
		this.postContent = postContent;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserFaceUrl() {
		return userFaceUrl;
	}

	public void setUserFaceUrl(String userFaceUrl) {
		this.userFaceUrl = userFaceUrl;
	}

	public Date getPostTime() {
		return postTime;
	}

	public void setPostTime(Date postTime) {
		this.postTime = postTime;
	}

	public Integer getPostCount() {
		return postCount;
	}

	public void setPostCount(Integer postCount) {
		this.postCount = postCount;
	}

	public Integer getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(Integer replyCount) {
		this.replyCount = replyCount;
	}

	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	public String getIsEss() {
		return isEss;
	}

	public void setIsEss(String isEss) {
		this.isEss = isEss;
	}

	public String getIsGlobalTop() {
		return isGlobalTop;
	}

	public void setIsGlobalTop(String isGlobalTop) {
		this.isGlobalTop = isGlobalTop;
	}

	public List<HosBbsPostAtta> getAttaList() {
		return attaList;
	}

	public void setAttaList(List<HosBbsPostAtta> attaList) {
		this.attaList = attaList;
	}

	public List<HosBbsPostReplyVo> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<HosBbsPostReplyVo> replyList) {
		this.replyList = replyList;
	}
}
