/*
 * Paged request holding a String patId and an itemType that starts as "0", with service preset to
 * "apppattestlist".
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class ResetQuestionListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "apppattestlist";
	private String patId;
	/**
	 * Starts as the text "0", so it still holds that value if setItemType is never called. Passing
	 * null to the setter replaces it with null.
	 */
	private String itemType = "0";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String iItemType) {
		itemType = iItemType;
	}
	
	public String getPatId() {
		return patId;
	}
	
	public void setPatId(String patId) {
		this.patId = patId;
	}

	public static long getSerialversionuid() {
		return 1L;
	}
}
