/*
 * Holds the single DoctorVo from the reply, next to the inherited code and msg.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DoctorVo;

/**
 * 挂号医生详细信息
 */
public class YyghYsxxData extends AbstractNetData {

	public DoctorVo info;
}
