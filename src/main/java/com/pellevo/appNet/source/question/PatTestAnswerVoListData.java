/*
 * Holds questionnaire answers and can pick the one with the highest score.
 */
package com.pellevo.appNet.source.question;

import com.common.net.AbstractNetData;
import com.common.utile.NumberUtils;
import com.pellevo.appNet.parameters.in.PatTestAnswerVo;

import java.util.List;

/**
 * 
 * @描述:问卷答案列表
 * 
 */
public class PatTestAnswerVoListData extends AbstractNetData {

	public List<PatTestAnswerVo> list;

	/**
	 * 获取分数最高的选项
	 * 
	 * @return
	 */
	public PatTestAnswerVo getList() {
		PatTestAnswerVo temp = null;
		// A null or empty list gives null.
		if (list == null || list.size() == 0)
			return temp;
		for (int j = 0; j < list.size(); j++) {
			PatTestAnswerVo bean = list.get(j);
			if (temp == null) {
				temp = bean;
				continue;
			}
			Integer score = bean.getAnswerScore();
			Integer scoreTemp = temp.getAnswerScore();
			// Each score goes through a string into NumberUtils.getIntDefault with 0 as fallback.
			// Only a strictly larger score replaces temp, so for scores 2, 5, 5 the first 5 is
			// returned.
			if (NumberUtils.getIntDefault(score + "", 0) > NumberUtils
					.getIntDefault(scoreTemp + "", 0)) {
				temp = bean;
			}
		}
		return temp;
	}
}
