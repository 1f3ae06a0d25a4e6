package com.pellevo.appNet.parameters.base;

import com.common.constants.Constants;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Fields every request body carries: the user's token and a string the server sends back unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class BaseRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	private String token;
	private String clientStr;

	/**
	 * Falls back to the logged-in user's token when none was set.
	 */
	public String getToken() {
		return token != null ? token : Constants.getToken();
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getClientStr() {
		return clientStr;
	}

	public void setClientStr(String clientStr) {
		this.clientStr = clientStr;
	}
}
