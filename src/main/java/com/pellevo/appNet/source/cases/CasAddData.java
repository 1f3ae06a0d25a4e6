/*
 * Result of adding a medical record: code and message plus the record the server returned.
 */
package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;

/**
 * 添加病历返回数据: the stored record.
 */
public class CasAddData extends AbstractNetData {

	public UserMedicalInfoVo data;

}
