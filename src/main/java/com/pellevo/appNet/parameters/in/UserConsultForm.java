/*
 * Carries one consultation through JSON. It holds ids for the consultation, the patient and the
 * doctor, the question text, image and times, a reply count and status strings, department and
 * hospital keys, and patient display details. Jackson creates it through the setters, ignores keys
 * that have no setter, and writes it through the getters, dropping any null value. Every field is
 * a reference type, so an unset field is absent from the output rather than written as 0 or an
 * empty string.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class UserConsultForm implements Serializable{

    private static final long serialVersionUID = 1L;

    private Long consultId;
    
    private Long patId;
    
    /**
     * did is a Long and docId is an Integer; the two are set independently and nothing here links
     * them.
     */
    private Long did;
    
    private Integer docId;
    

    private String consultContent;
    
    /**
     * consultTime and replyTime are java.util.Date values, which Jackson 1.x writes as epoch
     * milliseconds unless the mapper is configured otherwise.
     */
    private Date consultTime;
    
    private Date replyTime;
    
    /**
     * Boxed Integer: null means the value was not supplied, and it is then omitted from the
     * output. Nothing here counts replies; the value is whatever the caller sets.
     */
    private Integer replyCount;
    
    /**
     * The accessors are named getmStatus and setmStatus, which Jackson maps to the key mStatus; a
     * conventional getMStatus would map to mstatus instead, so renaming them changes the JSON key.
     * The same holds for cStatus.
     */
    private String mStatus;
    
    private String cStatus;

    private String consultType;
    

    /**
     * deptCode is a String and deptId is an Integer; both may be set, and neither is derived from
     * the other.
     */
    private String deptCode;
    
    private Integer deptId;
 
    private String hosId;
    
    private String channel;
    
    private String replyStatus;
    
    private String consultImg;
    
    private String patName;//患者姓名
    
    private String deptName;//所属科室名称
    
    private String gbDeptName;//标准科室名称
    
    /**
     * These are display-only details; no method here derives them from patId.
     */
    private String patFaceUrl;
    
    private String patSex;
    
    
	public String getPatFaceUrl() {
		return patFaceUrl;
	}

	public void setPatFaceUrl(String patFaceUrl) {
		this.patFaceUrl = patFaceUrl;
	}

	public String getPatSex() {
		return patSex;
	}

	public void setPatSex(String patSex) {
		this.patSex = patSex;
	}

	public Long getConsultId() {
        return consultId;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }
    
    
    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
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

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public Date getConsultTime() {
        return consultTime;
    }

    public void setConsultTime(Date consultTime) {
        this.consultTime = consultTime;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getcStatus() {
        return cStatus;
    }

    public void setcStatus(String cStatus) {
        this.cStatus = cStatus;
    }

    public String getConsultType() {
        return consultType;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }


    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }
    
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
    
    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }
    
    public String getConsultImg() {
 		return consultImg;
 	}

 	public void setConsultImg(String consultImg) {
 		this.consultImg = consultImg;
 	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}


    public String getGbDeptName() {
		return gbDeptName;
	}

	public void setGbDeptName(String gbDeptName) {
		this.gbDeptName = gbDeptName;
	}

	/**
	 * Static, so Jackson does not pick it up as a property.
	 */
	public static long getSerialversionuid() {
        return serialVersionUID;
    }

    
    
}
