/*
 * Response body with one rating and a list of ratings, both of type UserRateVo, beside the
 * BaseResult fields. Unknown keys are ignored on input, and null members are left out on output.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserRateResult  extends BaseResult implements Serializable{
	private static final long serialVersionUID = 1L;
	private UserRateVo userRate;//用户评论
	private List<UserRateVo> list;
	public UserRateVo getUserRate() {
		return userRate;
	}
	public void setUserRate(UserRateVo userRate) {
		this.userRate = userRate;
	}
	public List<UserRateVo> getList() {
		return list;
	}
	public void setList(List<UserRateVo> list) {
		this.list = list;
	}
	/**
	 * Static, so it is not serialized.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
