/*
 * Paged request for a patient's doctors; docPatStatus stays null unless set, which is not the same
 * as the empty string meaning all.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 我的医生
 */
public class MyDocListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appmydoclist";
	public Long patId;
	/** "" all; "0" pending; "1" accepted */
	public String docPatStatus;
}
