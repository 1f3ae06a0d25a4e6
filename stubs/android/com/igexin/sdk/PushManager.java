/*
 * Stand-in for the Getui push SDK's PushManager (the SDK and its servers can't be had here).
 * turnOnPush gives the app its client id the way Getui does: a broadcast to the app's own
 * package with action "com.igexin.sdk.action." + package name, int extra "action" = 10002 and
 * String extra "clientid". The client id is made once per install (32 hex digits) and kept in
 * the SharedPreferences file "getui_stand_in". No messages (action 10001) ever arrive, as nothing
 * here sends pushes, so initialize and turnOffPush have nothing to change.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

	private static PushManager instance;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void initialize(Context context) {
	}

	public void turnOnPush(Context context) {
		String pkg = context.getPackageName();
		Intent intent = new Intent("com.igexin.sdk.action." + pkg);
		intent.setPackage(pkg);
		intent.putExtra("action", 10002);
		intent.putExtra("clientid", clientId(context));
		context.sendBroadcast(intent);
	}

	public void turnOffPush(Context context) {
	}

	private static String clientId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
		String cid = sp.getString("clientid", null);
		if (cid == null) {
			cid = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("clientid", cid).commit();
		}
		return cid;
	}
}
