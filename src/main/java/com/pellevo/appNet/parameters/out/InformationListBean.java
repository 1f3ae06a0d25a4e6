/*
 * Request for one hospital's news category list; hosid is its only parameter besides service and
 * stays null until setHosid is called.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 资讯栏目列表
 */
public class InformationListBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphosnewsforumlist";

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
