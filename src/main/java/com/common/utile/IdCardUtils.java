package com.common.utile;

import java.util.Calendar;

/**
 * PRC resident ID numbers. 18 digits: 6-digit area (a known province code first), birth date
 * yyyyMMdd, 3-digit sequence, check character (ISO 7064 MOD 11-2, 0-9 or X). The older 15
 * digits: area, birth date yyMMdd (19yy), 3-digit sequence. An odd sequence means a man.
 */
public class IdCardUtils {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
	private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
			+ "50,51,52,53,54,61,62,63,64,65,71,81,82,";

	public static boolean validateCard(String card) {
		if (card == null) {
			return false;
		}
		if (card.length() == 18) {
			if (!card.substring(0, 17).matches("\\d{17}") || !card.substring(17).matches("[0-9xX]")) {
				return false;
			}
			if (!area(card) || !date(card.substring(6, 14))) {
				return false;
			}
			return Character.toUpperCase(card.charAt(17)) == checkChar(card);
		}
		if (card.length() == 15) {
			return card.matches("\\d{15}") && area(card) && date("19" + card.substring(6, 12));
		}
		return false;
	}

	/** "男" or "女" from the sequence digit; "" when the number is not valid. */
	public static String getGenderByIdCard(String card) {
		if (!validateCard(card)) {
			return "";
		}
		int digit = card.charAt(card.length() == 18 ? 16 : 14) - '0';
		return digit % 2 == 1 ? "男" : "女";
	}

	private static char checkChar(String card) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (card.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK[sum % 11];
	}

	private static boolean area(String card) {
		return PROVINCES.contains("," + card.substring(0, 2) + ",");
	}

	/** A real calendar day in yyyyMMdd, from 1900 up to today. */
	private static boolean date(String ymd) {
		int y = Integer.parseInt(ymd.substring(0, 4));
		int m = Integer.parseInt(ymd.substring(4, 6));
		int d = Integer.parseInt(ymd.substring(6, 8));
		if (y < 1900 || m < 1 || m > 12 || d < 1) {
			return false;
		}
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(y, m - 1, 1);
		if (d > c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return false;
		}
		c.set(Calendar.DAY_OF_MONTH, d);
		return !c.after(Calendar.getInstance());
	}
}
