/*
 * Wraps a Map<String, Integer> as one Serializable object. Serializing it works only if the map it
 * holds is itself serializable, as HashMap is.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Map;

/**
 * 问卷各组得分 (组名 -> 分值)，用 Bundle 传给结果页
 */
public class SerializableMap implements Serializable {
	private static final long serialVersionUID = 1L;
	private Map<String, Integer> map;

	public Map<String, Integer> getMap() {
		return map;
	}

	public void setMap(Map<String, Integer> map) {
		this.map = map;
	}
}
