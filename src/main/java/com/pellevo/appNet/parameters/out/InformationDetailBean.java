/*
 * Holds a newsId and a hosid string, with service preset to "apphosnewsinfo".
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class InformationDetailBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphosnewsinfo";

	private String newsId;
	/**
	 * Spelled hosid here, while sibling beans use hosId, so accessor-based mapping sees the
	 * property name hosid for this class.
	 */
	private String hosid;
	
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public static long getSerialversionuid() {
		return 1L;
	}

	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}

}
