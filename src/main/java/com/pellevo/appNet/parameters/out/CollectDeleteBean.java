/*
 * Request to remove one favourite. Here id is the favourite's own id, not the target id that
 * CollectAddBean sends, so the two must not be confused.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 删除收藏: the favourite's id.
 */
public class CollectDeleteBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appuserfavoritedelete";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
