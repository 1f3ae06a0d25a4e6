package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 挂号医生详细信息: docId 医生id (ysid), deptId 科室id (may be empty)
 */
public class YyghYsxxBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appdocinfo";
	public Long docId;
	public String deptId;
}
