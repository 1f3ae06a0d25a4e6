/*
 * Feedback request with three public String fields, hosId, patId and content, each null until
 * assigned.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 医院意见建议
 */
public class HosAdviceAddBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphosadviceadd";
	public String hosId;
	public String patId;
	public String content;
}
