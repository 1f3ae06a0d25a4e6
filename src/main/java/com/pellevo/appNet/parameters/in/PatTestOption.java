/*
 * Describes one answer option of a test question, identified by optionId and linked through
 * questId and testId. It holds the option's text, picture, score and order, plus create and modify
 * audit data, as a Jackson-bound Serializable bean. Unknown JSON keys are ignored on read and null
 * properties are left out on write.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatTestOption implements Serializable {
    /**
	 *      题目的选项
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * All three identifiers are Strings, while createId and modifyId are Integers.
	 */
	private String optionId;
	private String questId;
	private String testId;
    private String optionVal;

    private String optionPic;

    private Integer optionScore;

    /**
     * An Integer that may be null; nothing here sorts options or checks that order values are
     * unique.
     */
    private Integer optionOrder;

    private String enable;

    /**
     * The create and modify pairs are independent fields. Nothing here stamps times or ids
     * automatically, so they stay null until set.
     */
    private Integer createId;

    private Date createTime;

    private Integer modifyId;

    private Date modifyTime;


    public String getOptionId() {
		return optionId;
	}

	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	public String getQuestId() {
		return questId;
	}

	public void setQuestId(String questId) {
		this.questId = questId;
	}

	public String getTestId() {
		return testId;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}

	public String getOptionVal() {
		return optionVal;
	}

	public void setOptionVal(String optionVal) {
		this.optionVal = optionVal;
	}

	public String getOptionPic() {
		return optionPic;
	}

	public void setOptionPic(String optionPic) {
		this.optionPic = optionPic;
	}

	public Integer getOptionScore() {
		return optionScore;
	}

	public void setOptionScore(Integer optionScore) {
		this.optionScore = optionScore;
	}

	public Integer getOptionOrder() {
		return optionOrder;
	}

	public void setOptionOrder(Integer optionOrder) {
		this.optionOrder = optionOrder;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public Integer getCreateId() {
		return createId;
	}

	public void setCreateId(Integer createId) {
		this.createId = createId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getModifyId() {
		return modifyId;
	}

	public void setModifyId(Integer modifyId) {
		this.modifyId = modifyId;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	/**
	 * Static, so Jackson skips it; it only returns the fixed serialVersionUID.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
