/*
 * Stand-in for the Baidu Map SDK's SDKInitializer (the SDK can't be had here): initialize only
 * keeps the application context; the app shows no map.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context context;

	public static void initialize(Context c) {
		context = c.getApplicationContext();
	}
}
