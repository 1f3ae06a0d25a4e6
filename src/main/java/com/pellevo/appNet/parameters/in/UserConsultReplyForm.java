/*
 * Carries one reply in a consultation thread through JSON. It holds reply and consultation ids,
 * the patient and responder keys, the reply text, time, type and statuses, and display details
 * such as name, image, face url and the doctor's title and department. Jackson reads it through
 * the setters, skipping unknown keys, and writes it through the getters with null values left out.
 * count is the only primitive field and is exposed as text, so it behaves differently from the
 * rest.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class UserConsultReplyForm implements Serializable{

    private static final long serialVersionUID = 1L;
    
    private Long replyId;

    private Long consultId;
    
    private Long patId;
    
    private Long did;
    
    private Integer docId;
    

    private String hosId;
    
    private String replyContent;
    
    /**
     * A Date, which Jackson 1.x writes as epoch milliseconds unless the mapper is configured
     * otherwise.
     */
    private Date replyTime;
    
    /**
     * The accessors getmStatus and getcStatus keep a lowercase letter after get, which Jackson
     * maps to the keys mStatus and cStatus.
     */
    private String mStatus;
    
    private String cStatus;
    
    private String replyType;
    
    private String replyName;
    
    /**
     * A primitive int, so it starts at 0 and is never null; unlike every other field here, it is
     * always present in the output.
     */
    private int count;
    
    private String imageUri;
    
    private String sex;
    
    private String replyFaceUrl;
    
    private String docTitle;		// 医生头衔
    
    private String docDeptName;		// 科室名称
    
    public String getDocDeptName() {
		return docDeptName;
	}

	public void setDocDeptName(String docDeptName) {
		this.docDeptName = docDeptName;
	}

	public String getDocTitle() {
		return docTitle;
	}

	public void setDocTitle(String docTitle) {
		this.docTitle = docTitle;
	}

	public String getReplyFaceUrl() {
		return replyFaceUrl;
	}

	public void setReplyFaceUrl(String replyFaceUrl) {
		this.replyFaceUrl = replyFaceUrl;
	}

	/**
	 * Builds the text by string concatenation, so a count of 3 is returned and serialized as "3",
	 * a JSON string rather than a number; the setter still takes an int.
	 */
	public String getCount() {
		return ""+count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getImageUri() {
		return imageUri;
	}

	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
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

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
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

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }
}
