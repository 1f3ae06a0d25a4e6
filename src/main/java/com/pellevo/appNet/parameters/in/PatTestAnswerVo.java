/*
 * Records one patient test answer as a Jackson-bound Serializable bean. It holds the test and
 * question group, the score, a result id, and the result text, advice and content. Unknown JSON
 * keys are ignored on read and null properties are omitted on write, so any result field left
 * unset does not appear.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatTestAnswerVo implements Serializable {
    /**
	 *      用户做测试后生成的答案（记录用户所做的每一次测试）
	 */
	private static final long serialVersionUID = 1L;

	private String answerId;

    private String testId;

    private String questGroup;

    /**
     * An Integer, so a missing score stays null and is omitted rather than written as 0.
     */
    private Integer answerScore;

    /**
     * patId is an Integer here but a Long in DocSchedule, so the same id name does not share a
     * type across these beans.
     */
    private Integer patId;

    private String resultId;

    /**
     * enable is a String; no allowed values are defined in this class.
     */
    private String enable;

    private Date createTime;
    
    private String resultAdvice ;//结果建议
    private String resultText ;//结果文字
    private String resultContent ;//结果内容
    

    public String getResultAdvice() {
		return resultAdvice;
	}

	public void setResultAdvice(String resultAdvice) {
		this.resultAdvice = resultAdvice;
	}

	public String getResultText() {
		return resultText;
	}

	public void setResultText(String resultText) {
		this.resultText = resultText;
	}

	public String getResultContent() {
		return resultContent;
	}

	public void setResultContent(String resultContent) {
		this.resultContent = resultContent;
	}

	public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getQuestGroup() {
        return questGroup;
    }

    public void setQuestGroup(String questGroup) {
        this.questGroup = questGroup;
    }

    public Integer getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(Integer answerScore) {
        this.answerScore = answerScore;
    }

    public Integer getPatId() {
        return patId;
    }

    public void setPatId(Integer patId) {
        this.patId = patId;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

	/**
	 * Static, so Jackson does not expose it. The fixed id keeps the Java serialization stream id
	 * stable when fields are added or removed.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
