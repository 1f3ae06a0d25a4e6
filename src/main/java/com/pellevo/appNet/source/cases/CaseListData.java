/*
 * Result of listing medical records: code and message plus the records, as the server's list
 * returned them.
 */
package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import java.util.List;

/**
 * 病历列表返回数据
 */
public class CaseListData extends AbstractNetData {

	public List<UserMedicalInfoVo> list;

}
