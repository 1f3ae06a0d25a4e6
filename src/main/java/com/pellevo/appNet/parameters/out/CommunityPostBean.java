/*
 * Paged request for a hospital's posts, with paging inherited from BasePager. hosid selects the
 * hospital and forumId narrows the list; nothing here checks either, so the caller chooses between
 * null and empty.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 帖子列表; forumId null or empty = all forums of the hospital
 */
public class CommunityPostBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "apphosbbspostlist";

	private String hosid;
	private String forumId;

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
}
