/*
 * Paged news list request: hosid picks the hospital and forumId the category. Both are private
 * Strings with accessors, and paging fields come from BasePager.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 资讯列表; forumId null or empty = all categories
 */
public class InforTypeListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "apphosnewslist";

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
