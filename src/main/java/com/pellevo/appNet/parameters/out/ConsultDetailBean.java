/*
 * Paging comes from BasePager; consultId is boxed, so it stays null until assigned.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 咨询详情：问题与一页回复
 */
public class ConsultDetailBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appconsultinfo";
	public Long consultId;
}
