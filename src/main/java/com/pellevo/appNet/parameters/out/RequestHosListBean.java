/*
 * Holds hosId, type, deptId and needScheme as private Strings, with service preset to
 * "appdoclistv2".
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class RequestHosListBean extends BaseRequest {
	/**
	 * hosId：		医院id
	 * deptId：  	科室id，请求首页数据时传0，其余有科室id的
	 * type：		Y#N  Y表示有号源的医生,N表示全部医生
	 */
	private static final long serialVersionUID = 1L;
	private String hosId;
	private String type;
	/**
	 * Kept as a String, so the 0 value described above must be set as the text "0".
	 */
	private String deptId;
	/**
	 * Not covered by the comment above. It has no default, so it stays null unless setNeedScheme
	 * is called.
	 */
	private String needScheme;
	public String service = "appdoclistv2";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public static long getSerialversionuid() {
		return 1L;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getNeedScheme() {
		return needScheme;
	}

	public void setNeedScheme(String needScheme) {
		this.needScheme = needScheme;
	}

}
