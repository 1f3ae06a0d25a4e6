package com.pellevo.utile;

import android.text.TextUtils;

import com.common.utile.DLog;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;

/**
 * Replies to beans (Jackson 1.9), read the same way as com.common.utile.JSONUtile: unknown keys
 * are skipped, dates are epoch milliseconds. null when the text can't be mapped.
 */
public class JsonUtile {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	static {
		MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	@SuppressWarnings("unchecked")
	public static <T> T json2Obj(String json, Class<?> cls) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			return (T) MAPPER.readValue(json, cls);
		} catch (Exception e) {
			DLog.e("JsonUtile", cls.getSimpleName() + ": " + e);
			return null;
		}
	}

	/** A generic container, e.g. ObjectListResult of elementClass. */
	@SuppressWarnings("unchecked")
	public static <T> T json2Obj(String json, Class<?> containerClass, Class<?> elementClass) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JavaType type = MAPPER.getTypeFactory().constructParametricType(containerClass, elementClass);
			return (T) MAPPER.readValue(json, type);
		} catch (Exception e) {
			DLog.e("JsonUtile", containerClass.getSimpleName() + "<" + elementClass.getSimpleName() + ">: " + e);
			return null;
		}
	}
}
