/*
 * Maps one home-page module, carrying only a boxed modelId; unknown keys of the module JSON are
 * ignored, so only this id reaches the app.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 一个首页模块: modelId tells which button it is (1..15).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatAppDiyModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer modelId;

	public Integer getModelId() {
		return modelId;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}
}
