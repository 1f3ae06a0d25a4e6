/*
 * Forwards error-level logs to Log.e with the same tag and text.
 */
package com.common.utile;

import android.util.Log;

public class DLog {

	public static void e(String tag, String value) {
		Log.e(tag, value);
	}
}
