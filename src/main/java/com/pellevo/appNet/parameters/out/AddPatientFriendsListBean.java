/*
 * Request to publish a post; patId is a primitive long, so it is 0 if never assigned.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 患友会发帖
 */
public class AddPatientFriendsListBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appaddDocPatPost";
	public long patId;
	public String fid;
	public String postTitle;
	public String postContent;
	public String postImg;
}
