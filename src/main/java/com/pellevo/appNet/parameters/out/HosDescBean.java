/*
 * Hospital detail request; hosId is its only parameter and is a public String.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 医院详情
 */
public class HosDescBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphosinfo";
	public String hosId;
}
