/*
 * Holds one HospitalListResult as obj, with the inherited code and msg.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HospitalListResult;

/**
 * 医院详情
 */
public class HosDescData extends AbstractNetData {

	public HospitalListResult obj;
}
