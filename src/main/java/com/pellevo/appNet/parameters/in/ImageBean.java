/*
 * Maps the reply to an upload. It does not extend BaseResult, so it declares code and msg itself,
 * has no succ, clientStr or paginator, and cannot be passed to code that expects a BaseResult.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Reply of an upload: the URL of the stored file, or msg when it failed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ImageBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String msg;
	private String filePath;


	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
