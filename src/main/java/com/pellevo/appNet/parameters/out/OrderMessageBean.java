package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 排班的号源: schid 排班id (yypbid), schdate yyyyMMdd, ampm 1 上午 2 下午 3 晚上
 */
public class OrderMessageBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appnumlist";
	public String schid;
	public String schdate;
	public String ampm;
}
