package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 医生文章列表
 */
public class RequestEssayListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appdocarticlelist";
	/**
	 * The doctor's platform id (did) whose articles are listed.
	 */
	public Long ghDocinfoId;

	public void setGhDocinfoId(Long ghDocinfoId) {
		this.ghDocinfoId = ghDocinfoId;
	}
}
