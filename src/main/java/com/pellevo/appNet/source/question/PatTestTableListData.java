/*
 * Holds the questionnaires listed for a patient, beside the inherited code and msg.
 */
package com.pellevo.appNet.source.question;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.PatTestTable;

import java.util.List;

/**
 * 
 * @描述:查询问卷列表接口
 * 
 */
public class PatTestTableListData extends AbstractNetData {

	public List<PatTestTable> list;
}
