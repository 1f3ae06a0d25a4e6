package com.common.utile;

/**
 * Number parsing with a fallback: text that is null, empty, "null" or not a number gives the
 * default. Surrounding spaces are ignored.
 */
public class NumberUtils {

	public static int getIntDefault(String value, int def) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * The number as text, for TextView.setText (an int there would be taken as a resource id).
	 */
	public static String getIntegerDefault(Integer value, int def) {
		return String.valueOf(value == null ? def : value.intValue());
	}

	public static long getStringToLong(String value, long def) {
		return getLong(value, def);
	}

	/**
	 * null when the text is no number.
	 */
	public static Long getStringToLong(String value) {
		try {
			return Long.valueOf(value.trim());
		} catch (Exception e) {
			return null;
		}
	}

	public static long getLong(String value, long def) {
		Long l = getStringToLong(value);
		return l == null ? def : l.longValue();
	}

	public static double getDouble(String value, double def) {
		try {
			double d = Double.parseDouble(value.trim());
			return Double.isNaN(d) || Double.isInfinite(d) ? def : d;
		} catch (Exception e) {
			return def;
		}
	}
}
