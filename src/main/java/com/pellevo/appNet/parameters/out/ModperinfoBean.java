/*
 * Profile update request with public fields. type starts as null, so the "2" noted above has to be
 * assigned; patId is a boxed Long and the rest are Strings.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 修改个人信息: type "2"; sex is the text 男 or 女, birthday "yyyy-MM-dd".
 */
public class ModperinfoBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appmodperinfo";
	public Long patId;
	public String type;
	public String faceUrl;
	public String name;
	public String sex;
	public String birthday;
	public String zjhm;
	public String mobileno;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

}
