/*
 * Paged symptom request; partsId is a boxed Long and age is plain text, so both stay null until
 * set.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 智能导诊：某部位适合该年龄、性别的症状列表
 */
public class AppdzsymptomBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appdzsymptomlist";
	public Long partsId;
	public String age;
	public String sex;
}
