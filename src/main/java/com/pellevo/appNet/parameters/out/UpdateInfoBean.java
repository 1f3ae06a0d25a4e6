/*
 * Request body for "appupdateinfo" with public fields only. It holds an update type, profile
 * values such as face URL, name, sex and birthday, and the patId and did ids.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 修改用户资料 (UpdateInfoNetsouce; nothing built sends it)
 */
public class UpdateInfoBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appupdateinfo";
	public String type;
	public String faceUrl;
	public String name;
	public String sex;
	public String zjhm;
	public String birthday;
	public String sjhm;
	public Long patId;
	public Long did;
}
