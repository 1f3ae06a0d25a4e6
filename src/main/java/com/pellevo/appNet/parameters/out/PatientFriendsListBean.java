/*
 * Paged post list for one doctor; did is a primitive long that defaults to 0, while hosId stays
 * null.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 医生患友会帖子列表（page 继承自 BasePager）
 */
public class PatientFriendsListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appdocPatPostList";
	public long did;
	public String hosId;
}
