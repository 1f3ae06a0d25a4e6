/*
 * Wraps one PatAppDiyModel under the key obj. The wrapper adds no fields of its own, so callers
 * reach the module id through getObj().
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 首页模块配置, in the order the hospital shows them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatAppHosDiyModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private PatAppDiyModel obj;

	public PatAppDiyModel getObj() {
		return obj;
	}

	public void setObj(PatAppDiyModel obj) {
		this.obj = obj;
	}
}
