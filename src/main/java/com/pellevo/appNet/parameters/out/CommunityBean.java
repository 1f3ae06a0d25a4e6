/*
 * Request for the forum list of one hospital; hosid is its only parameter besides service and is
 * used as given, null included.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 社区版块列表
 */
public class CommunityBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphosbbsforumlist";

	private String hosid;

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
}
