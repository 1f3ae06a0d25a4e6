/*
 * Maps one 患友会 post: ids, author, title, body, image, two flags and post time, plus four reply*
 * fields that hold a reply's author, text, face URL and time when the server sends them.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 患友会帖子; a reply (reply* fields) uses the same type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DocPatPostVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it is null when the JSON has no postId; code that unboxes it to long must check
	 * first.
	 */
	private Long postId;
	private String fid; // 患友会id
	/**
	 * A primitive int: it reads 0 when the key is missing and, since it is never null, it is
	 * always written.
	 */
	private int replyCount;
	private String userName; // 发帖人
	private String userSex;
	private String userFaceUrl;
	private String postTitle;
	private String postContent;
	/**
	 * A single string, unlike HosBbsPostVo, which carries its images as a list of HosBbsPostAtta.
	 */
	private String postImg;
	private String isEss; // 精华 Y/N
	private String isTop; // 置顶 Y/N
	/**
	 * Under Jackson's default settings a Date is written as a millisecond timestamp, and numeric
	 * timestamps are read back the same way.
	 */
	private Date postTime;
	/**
	 * The reply* fields stay null for a post sent without a reply, and NON_NULL then keeps them
	 * out of any JSON written from it.
	 */
	private String replyUserName;
	private String replyContent;
	private String replyUserFaceUrl;
	private Date replyTime;


	public Long getPostId() {
		return postId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserFaceUrl() {
		return userFaceUrl;
	}

	public void setUserFaceUrl(String userFaceUrl) {
		this.userFaceUrl = userFaceUrl;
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

	public String getPostImg() {
		return postImg;
	}

	public void setPostImg(String postImg) {
		this.postImg = postImg;
	}

	public String getIsEss() {
		return isEss;
	}

	public void setIsEss(String isEss) {
		this.isEss = isEss;
	}

	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	public Date getPostTime() {
		return postTime;
	}

	public void setPostTime(Date postTime) {
		this.postTime = postTime;
	}

	public String getReplyUserName() {
		return replyUserName;
	}

	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public String getReplyUserFaceUrl() {
		return replyUserFaceUrl;
	}

	public void setReplyUserFaceUrl(String replyUserFaceUrl) {
		this.replyUserFaceUrl = replyUserFaceUrl;
	}

	public Date getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}
}
