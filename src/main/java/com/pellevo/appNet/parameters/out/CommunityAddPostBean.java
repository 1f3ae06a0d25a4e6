/*
 * Request to publish a post in a hospital forum. hosid and forumId place it, postTitle and
 * postContent hold the text, and attaList carries attachments. Every field is private, has a
 * getter and setter, and is unchecked.
 */
package com.pellevo.appNet.parameters.out;

import java.util.List;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 发帖
 */
public class CommunityAddPostBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appaddhosbbspost";

	private String hosid;
	private String forumId;
	private String postTitle;
	private String postContent;
	private List<UserAtta> attaList;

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

	public String getForumId() {
		return forumId;
	}

	public void setForumId(String forumId) {
		this.forumId = forumId;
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

	public List<UserAtta> getAttaList() {
		return attaList;
	}

	/**
	 * The list is stored as given, not copied, so later changes the caller makes to it show up in
	 * this request.
	 */
	public void setAttaList(List<UserAtta> attaList) {
		this.attaList = attaList;
	}
}
