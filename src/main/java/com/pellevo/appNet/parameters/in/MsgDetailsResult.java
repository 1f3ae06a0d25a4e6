/*
 * Reply for one consult's detail. It carries BaseResult's status and paginator, the consult itself
 * as a UserConsultForm, and UserConsultReplyForm items under the key list; paging for those items
 * uses the inherited paginator.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 咨询详情: the consult and one page of its replies (oldest first).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class MsgDetailsResult extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private UserConsultForm userConsultForm;
	/**
	 * Null, not empty, when the JSON has no list key.
	 */
	private List<UserConsultReplyForm> list;

	public UserConsultForm getUserConsultForm() {
		return userConsultForm;
	}

	public void setUserConsultForm(UserConsultForm userConsultForm) {
		this.userConsultForm = userConsultForm;
	}

	public List<UserConsultReplyForm> getList() {
		return list;
	}

	public void setList(List<UserConsultReplyForm> list) {
		this.list = list;
	}
}
