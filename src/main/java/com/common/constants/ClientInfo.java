package com.common.constants;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.pellevo.MainApplication;

/**
 * What the app knows of itself and its device: network type (0 none, 1 Wi-Fi, 2 mobile), package,
 * version and a host id.
 */
public class ClientInfo {

	private static ClientInfo instance;
	public int networkType;
	public String packageName;
	public String apkVerName;

	private ClientInfo(Context context) {
		packageName = context.getPackageName();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			apkVerName = info.versionName;
		} catch (Exception e) {
			apkVerName = "";
		}
		resetNetWorkType(context);
	}

	public static synchronized ClientInfo getInstance() {
		if (instance == null) {
			instance = new ClientInfo(MainApplication.mainContext);
		}
		return instance;
	}

	public void resetNetWorkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			networkType = 0;
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			networkType = 1;
		} else {
			networkType = 2;
		}
	}

	public String getHostId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return TextUtils.isEmpty(id) ? packageName : id;
	}
}
