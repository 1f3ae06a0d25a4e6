/*
 * Request to add a favourite for a patient. type chooses which kind of target id refers to. id is
 * a String for every type, so the one field serves hospital, doctor, article and department ids
 * alike.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 添加收藏: type "1" hospital, "2" doctor, "3" article, "4" department; id is the target's id.
 */
public class CollectAddBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appuserfavoriteadd";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	/**
	 * patId is a boxed Long, unlike the String ids below, and stays null until set.
	 */
	private Long patId;
	private String type;
	private String id;
	/**
	 * hosId and deptId are separate optional Strings, null when not set.
	 */
	private String hosId;
	private String deptId;

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
}
