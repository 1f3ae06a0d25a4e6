/*
 * Paged request for body parts; paging comes from BasePager, and only sex is added here.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 智能导诊：某性别 ("1" 男 / "2" 女) 的身体部位列表
 */
public class AppdzpartBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appdzpartlist";
	public String sex;
}
