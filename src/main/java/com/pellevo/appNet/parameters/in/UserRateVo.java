/*
 * Carries one rating of a visit through JSON. It holds ids for the rating, patient, order,
 * hospital, department and doctor, three score fields and a total, the visit and rating times,
 * source and channel, and display names. Jackson fills it through the setters and writes it
 * through the getters, with null values left out. The four score getters replace a null score with
 * 0 and store that 0 back, so after any read those scores are never null and always appear in the
 * output.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserRateVo implements Serializable{
	
    private static final long serialVersionUID = 1L;
    private Long rateId;//评价id
    private Long patId;//pat_id 患者id
    private Long orderId;//预约订单id
    private String hosId;//医院id
    /**
     * deptId is a Long here, whereas the consultation forms use an Integer for it.
     */
    private Long deptId;//科室id
    private Long did;//医技id
    private Integer docId;//医生id
    /**
     * The score fields are Integer, but their getters never return null. Nothing here checks a
     * range or computes rateCount from the other three.
     */
    private Integer rateManner;//态度评分
    private Integer rateEffect;//疗效评分
    private Integer rateCost;//费用评分
    private String clinicReason;//就诊原因
    private Date clinicTime;//就诊日期 处置时间
    private String rateContent;//评价内容
    private Date rateTime;//评价时间
    private String source;//评价来源
    private String channel;//评价渠道
    private Integer rateCount;//总评分
    private String hzxm;// 患者姓名
    private String yymc;// 医院名称
    private String ksmc;// 科室名称
    private String ysxm;// 医生姓名
    
    
    
	public Long getRateId() {
		return rateId;
	}
	public void setRateId(Long rateId) {
		this.rateId = rateId;
	}
	public Long getPatId() {
		return patId;
	}
	public void setPatId(Long patId) {
		this.patId = patId;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public String getHosId() {
		return hosId;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public Long getDeptId() {
		return deptId;
	}
	public void setDeptId(Long deptId) {
		this.deptId = deptId;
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
	
	/**
	 * Lazy default: a null score becomes 0 and is written into the field, so calling the getter
	 * changes state. For example, JSON without rateManner leaves the field null after reading, yet
	 * serializing the object writes rateManner: 0, and a later check cannot tell an absent score
	 * from a zero.
	 */
	public Integer getRateManner() {
		if(rateManner == null)rateManner = 0;
		return rateManner;
	}
	public void setRateManner(Integer rateManner) {
		this.rateManner = rateManner;
	}
	public Integer getRateEffect() {
		if(rateEffect == null)rateEffect = 0;
		return rateEffect;
	}
	public void setRateEffect(Integer rateEffect) {
		this.rateEffect = rateEffect;
	}
	public Integer getRateCost() {
		if(rateCost == null)rateCost = 0;
		return rateCost;
	}
	public void setRateCost(Integer rateCost) {
		this.rateCost = rateCost;
	}
	public String getClinicReason() {
		return clinicReason;
	}
	public void setClinicReason(String clinicReason) {
		this.clinicReason = clinicReason;
	}
	public Date getClinicTime() {
		return clinicTime;
	}
	public void setClinicTime(Date clinicTime) {
		this.clinicTime = clinicTime;
	}
	
	public String getRateContent() {
		return rateContent;
	}
	public void setRateContent(String rateContent) {
		this.rateContent = rateContent;
	}
	public Date getRateTime() {
		return rateTime;
	}
	public void setRateTime(Date rateTime) {
		this.rateTime = rateTime;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getHzxm() {
		return hzxm;
	}
	public void setHzxm(String hzxm) {
		this.hzxm = hzxm;
	}
	public String getYymc() {
		return yymc;
	}
	public void setYymc(String yymc) {
		this.yymc = yymc;
	}
	public String getKsmc() {
		return ksmc;
	}
	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}
	public String getYsxm() {
		return ysxm;
	}
	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}
	
	/**
	 * Same null-to-0 default as the other score getters: an object with rateCount unset serializes
	 * rateCount as 0 rather than omitting it.
	 */
	public Integer getRateCount() {
		if(rateCount == null)rateCount = 0;
		return rateCount;
	}
	public void setRateCount(Integer rateCount) {
		this.rateCount = rateCount;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
    
    
    
    
    
    

}
