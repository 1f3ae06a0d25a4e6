package com.common.utile;

import java.util.regex.Pattern;

public class StringUtil {

	/** A mainland mobile number: 11 digits, 1 then 3-9. */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}
}
