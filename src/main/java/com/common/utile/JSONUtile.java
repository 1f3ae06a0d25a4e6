package com.common.utile;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.type.JavaType;

/**
 * JSON to and from beans (Jackson). Reading returns null when the text can't be mapped.
 */
public class JSONUtile {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	static {
		MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		MAPPER.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
	}

	public static String obj2Json(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T json2Obj(String json, Class<?> cls) {
		try {
			return (T) MAPPER.readValue(json, cls);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * For a generic container such as ObjectListResult of elementClass.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T json2Obj(String json, Class<?> containerClass, Class<?> elementClass) {
		try {
			JavaType type = MAPPER.getTypeFactory().constructParametricType(containerClass, elementClass);
			return (T) MAPPER.readValue(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
