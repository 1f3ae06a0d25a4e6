/*
 * Identifies one item by ghArticleId, with service preset to "appdocarticleinfo".
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class EssayDetailBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appdocarticleinfo";
	/**
	 * Private, unlike service, so it can be reached only through the accessors below.
	 */
	private String ghArticleId;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getGhArticleId() {
		return ghArticleId;
	}

	public void setGhArticleId(String ghArticleId) {
		this.ghArticleId = ghArticleId;
	}

	/**
	 * Static and returns the literal 1L, matching serialVersionUID.
	 */
	public static long getSerialversionuid() {
		return 1L;
	}
}
