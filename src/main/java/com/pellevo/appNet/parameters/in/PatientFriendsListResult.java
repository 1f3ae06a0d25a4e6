/*
 * Response body with one friend record, a list of posts and a list of patient records, added to
 * the BaseResult fields. Jackson reads it through the setters and ignores unknown keys; it writes
 * only the members that are set, so a result with none of the three set carries none of their
 * keys.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientFriendsListResult  extends BaseResult implements Serializable{
	 private static final long serialVersionUID = 1L;

	 private DocPatFriendVo docPatFriend;

	 private List<DocPatPostVo> list;
	 
	 /**
	  * Although its name is singular, this is a list and is written as a JSON array under the key
	  * docPatient.
	  */
	 private List<DocPatientVo> docPatient;

	public DocPatFriendVo getDocPatFriend() {
		return docPatFriend;
	}

	public void setDocPatFriend(DocPatFriendVo docPatFriend) {
		this.docPatFriend = docPatFriend;
	}

	public List<DocPatPostVo> getList() {
		return list;
	}

	public void setList(List<DocPatPostVo> list) {
		this.list = list;
	}

	public List<DocPatientVo> getDocPatient() {
		return docPatient;
	}

	public void setDocPatient(List<DocPatientVo> docPatient) {
		this.docPatient = docPatient;
	}
	
	 
	 
}
