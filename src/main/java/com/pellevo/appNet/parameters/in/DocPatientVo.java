/*
 * Jackson 1.x bean for one record, with mostly plain accessors plus a small star toggle. The star
 * property is kept as a String and read through two views: getStar for JSON and the ignored isStar
 * for a yes/no check, while setChnageStar flips it in place. Unknown keys are skipped when reading
 * and nulls are left out when writing, but the primitive isSelect is always written.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DocPatientVo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer docId;
	
	private Long did;
	private String dpid;
	private String hosId;
	private Long patId;
	private Long patAge;
	private String cityAreaId;
	/** 医生服务标签中的其他标签id */
	private String levelId;
	/** 医生服务标签中的其他标签 */
	private String regInfo;
	/**
	 * Date values are held by reference, and getRegTime and getLastVisitTime return the stored
	 * instances.
	 */
	private Date regTime;
	private String status;
	private String reason;
	private Long groupId;
	private String groupName;
	private String faceUrl;
	/**
	 * A nested object that Jackson binds as its own type; the property name follows the accessors,
	 * so the JSON key is "docSchedula".
	 */
	private DocSchedule docSchedula;
	private Date lastVisitTime;
	private String hzxm;
	private String star; // "1"表示是明星患者
	/**
	 * The accessors isSelect and setSelect make Jackson name this property "select", not
	 * "isSelect"; as a primitive boolean it is written as false when unset.
	 */
	private boolean isSelect;
	private String addnumtime;
	private String sjhm;
	private String yhxb;
	
	public String getYhxb() {
		return yhxb;
	}
	public void setYhxb(String yhxb) {
		this.yhxb = yhxb;
	}
	public String getSjhm() {
		return sjhm;
	}
	public void setSjhm(String sjhm) {
		this.sjhm = sjhm;
	}
	public String getFaceUrl() {
		return faceUrl;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public DocSchedule getDocSchedula() {
		return docSchedula;
	}
	public void setDocSchedula(DocSchedule docSchedula) {
		this.docSchedula = docSchedula;
	}
	public String getDpid() {
		return dpid;
	}
	public void setDpid(String dpid) {
		this.dpid = dpid;
	}
	public Long getDid() {
		return did;
	}
	public void setDid(Long did) {
		this.did = did;
	}
	public Integer getDocId() {
		return docId;
	}
	public void setDocId(Integer docId) {
		this.docId = docId;
	}
	public String getHosId() {
		return hosId;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public Long getPatId() {
		return patId;
	}
	public void setPatId(Long patId) {
		this.patId = patId;
	}
	public Long getPatAge() {
		return patAge;
	}
	public void setPatAge(Long patAge) {
		this.patAge = patAge;
	}
	public String getCityAreaId() {
		return cityAreaId;
	}
	public void setCityAreaId(String cityAreaId) {
		this.cityAreaId = cityAreaId;
	}
	public String getRegInfo() {
		return regInfo;
	}
	public void setRegInfo(String regInfo) {
		this.regInfo = regInfo;
	}
	public Date getRegTime() {
		return regTime;
	}
	public void setRegTime(Date regTime) {
		this.regTime = regTime;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getLevelId() {
		return levelId;
	}
	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}
	public Long getGroupId() {
		return groupId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public Date getLastVisitTime() {
		return lastVisitTime;
	}
	public void setLastVisitTime(Date lastVisitTime) {
		this.lastVisitTime = lastVisitTime;
	}
	public String getHzxm() {
		return hzxm;
	}
	public void setHzxm(String hzxm) {
		this.hzxm = hzxm;
	}
	@JsonProperty("star")
	public String getStar() {
		return star;
	}
	public void setStar(String star) {
		this.star = star;
	}
	/**
	 * True only for exactly "1"; null, "0" or any other text gives false, and calling equals on
	 * the literal needs no null check.
	 */
	@JsonIgnore
	public boolean isStar(){
		return "1".equals(this.star);
	}
	/*设置明星,取消明星*/
	public void setChnageStar(){
		if(isStar()){
			this.star="0";
		}else{
			this.star="1";
		}
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public String getAddnumtime() {
		return addnumtime;
	}
	public void setAddnumtime(String addnumtime) {
		this.addnumtime = addnumtime;
	}
	
	
}
