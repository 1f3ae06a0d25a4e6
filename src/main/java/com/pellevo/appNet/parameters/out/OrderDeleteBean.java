/*
 * Cancel request; ddid is a String here although YyghDdxx holds it as a Long, so it must be
 * converted, for example with String.valueOf.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 取消预约: the order's ddid.
 */
public class OrderDeleteBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appuserordercancel";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private String ddid;

	public String getDdid() {
		return ddid;
	}

	public void setDdid(String ddid) {
		this.ddid = ddid;
	}
}
