/*
 * Request for one order's rating, with public fields and no accessors; the four int scores default
 * to 0 when not set, while the boxed ids stay null.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

import java.util.Date;

/**
 * 就诊评价 of one appointment (order).
 */
public class AccessDocBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appuserratesave";
	public Integer docId;
	public String hosId;
	public String deptId;
	public Long patId;
	public Long orderId;
	public Date clinicTime;
	public String rateContent;
	/** 导医服务 */
	public int rateGuide;
	/** 治疗效果 */
	public int rateEffect;
	/** 医生态度 */
	public int rateManner;
	/** 医院环境 */
	public int rateEnvironment;
}
