/*
 * Extends ObjectResult with a List of the same type T under the key list, so one reply can carry
 * both a single object and a list. The list stays null when the JSON has no such key.
 */
package com.pellevo.appNet.parameters.base;

import java.util.List;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A reply with a list under "list".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ObjectListResult<T> extends ObjectResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<T> list;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
