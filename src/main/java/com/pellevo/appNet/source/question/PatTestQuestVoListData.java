/*
 * Holds the question list returned for one questionnaire, beside the inherited code and msg.
 */
package com.pellevo.appNet.source.question;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.PatTestQuestVo;

import java.util.List;

/**
 * 
 * @描述:查询问卷问题
 * 
 */
public class PatTestQuestVoListData extends AbstractNetData {

	public List<PatTestQuestVo> list;
}
