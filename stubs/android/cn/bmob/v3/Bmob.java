/*
 * Stand-in for the Bmob SDK's Bmob (the SDK and its servers can't be had here): initialize keeps
 * the application key; BmobUpdateAgent does the update checks.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

	private static String applicationId;

	public static void initialize(Context context, String appId) {
		applicationId = appId;
	}
}
