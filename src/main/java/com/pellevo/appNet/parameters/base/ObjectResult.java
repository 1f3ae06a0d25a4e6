/*
 * Generic reply that adds three holders of the same type T to BaseResult. Jackson fills only those
 * whose keys appear in the JSON, so a caller has to read the one its service uses, and the other
 * two stay null.
 */
package com.pellevo.appNet.parameters.base;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A reply with one object, under "obj", "info" or "yhxx" depending on the service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ObjectResult<T> extends BaseResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private T obj;
	private T info;
	private T yhxx;

	public T getObj() {
		return obj;
	}

	public void setObj(T obj) {
		this.obj = obj;
	}

	public T getInfo() {
		return info;
	}

	public void setInfo(T info) {
		this.info = info;
	}

	public T getYhxx() {
		return yhxx;
	}

	public void setYhxx(T yhxx) {
		this.yhxx = yhxx;
	}
}
