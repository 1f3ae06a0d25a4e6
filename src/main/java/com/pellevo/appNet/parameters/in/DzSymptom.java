/*
 * Represents one symptom entry linked to a part through partId, with descriptive text fields and
 * an age window. It is a Jackson-bound Serializable bean. Unknown JSON keys are ignored on read
 * and null properties are left out on write, so any field left unset simply does not appear.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DzSymptom implements Serializable{
/**             用户问诊/症状表(症状同）
   */             
private static final long serialVersionUID = 1L;   


 private Long symId;

    private String symName;

    private Long partId;

    private String symInfo;

    private String symTip;

    private String symCrowd;

    /**
     * symState is a plain String; no allowed values are defined here.
     */
    private String symState;

    /**
     * A Short holds -32768 to 32767 and may be null. The class stores both bounds as given and
     * never compares symMinage with symMaxage.
     */
    private Short symMinage;

    private Short symMaxage;

	public Long getSymId() {
		return symId;
	}

	public void setSymId(Long symId) {
		this.symId = symId;
	}

	public String getSymName() {
		return symName;
	}

	public void setSymName(String symName) {
		this.symName = symName;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public String getSymInfo() {
		return symInfo;
	}

	public void setSymInfo(String symInfo) {
		this.symInfo = symInfo;
	}

	public String getSymTip() {
		return symTip;
	}

	public void setSymTip(String symTip) {
		this.symTip = symTip;
	}

	public String getSymCrowd() {
		return symCrowd;
	}

	public void setSymCrowd(String symCrowd) {
		this.symCrowd = symCrowd;
	}

	public String getSymState() {
		return symState;
	}

	public void setSymState(String symState) {
		this.symState = symState;
	}

	public Short getSymMinage() {
		return symMinage;
	}

	public void setSymMinage(Short symMinage) {
		this.symMinage = symMinage;
	}

	public Short getSymMaxage() {
		return symMaxage;
	}

	public void setSymMaxage(Short symMaxage) {
		this.symMaxage = symMaxage;
	}
	 
}
