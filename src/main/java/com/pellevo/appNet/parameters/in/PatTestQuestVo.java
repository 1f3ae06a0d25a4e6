/*
 * Carries one test question to and from JSON: its question id, the owning test id, grouping and
 * ordering values, a picture reference, the question text, audit ids and times, and its answer
 * options. Jackson builds it through the setters and skips any JSON key that has no setter. It
 * writes the object through the getters and leaves out every property whose value is null. No
 * method checks or converts a value, so after reading a partial request any field may be null.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class PatTestQuestVo implements Serializable{

    private static final long serialVersionUID = 1L;

    private String questId;

    private String testId; //试卷代码

    private String questGroup;
    
    /**
     * Boxed Integer, so an absent order stays null and is dropped from the output rather than
     * written as 0; callers that sort by it must handle null.
     */
    private Integer questOrder;
    
    private String questPic;		//问题图片url
    
    private String enable;
    
    private Integer createId;
    private Date createTime;
    private Integer modifyId;
    private Date modifyTime;
    
    private String questContent;	//问题描述
	
	/**
	 * The options travel nested inside the same JSON object. setOptList stores the given list
	 * reference as is, so a caller that changes that list afterwards changes this object's options
	 * too.
	 */
	private List<PatTestOption> optList; // 问题选项列表
    
	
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

	public String getQuestGroup() {
		return questGroup;
	}

	public void setQuestGroup(String questGroup) {
		this.questGroup = questGroup;
	}

	public Integer getQuestOrder() {
		return questOrder;
	}

	public void setQuestOrder(Integer questOrder) {
		this.questOrder = questOrder;
	}

	public String getQuestPic() {
		return questPic;
	}

	public void setQuestPic(String questPic) {
		this.questPic = questPic;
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

	public String getQuestContent() {
		return questContent;
	}

	public void setQuestContent(String questContent) {
		this.questContent = questContent;
	}

	public List<PatTestOption> getOptList() {
		return optList;
	}

	public void setOptList(List<PatTestOption> optList) {
		this.optList = optList;
	}

	/**
	 * Static, so Jackson does not treat it as a bean property and it never appears in the JSON.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
    
    
}
