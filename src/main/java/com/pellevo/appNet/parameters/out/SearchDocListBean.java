/*
 * Paged request body for "appdoclistv2", narrowed by hospital id and department id through public
 * fields.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 科室医生, 分页
 */
public class SearchDocListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appdoclistv2";
	public String hosId;
	public String deptId;
}
