/*
 * Treats a click within 1000 ms of the last accepted click as too fast.
 */
package com.common.utile;

public class FastChickUtil {
	private static long lastClickTime;

	public synchronized static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 1000) {
			return true;
		}
		// Only accepted clicks update the stamp, so taps every 600 ms pass at 0, 1200, 2400 ms.
		lastClickTime = time;
		return false;
	}
}
