/*
 * Stand-in for the Bmob SDK's BmobUpdateAgent (the SDK and its update server can't be had here).
 * There is no newer version to offer, so a check answers as Bmob does for an up-to-date app:
 * code 1 ("no update"), with no UpdateResponse. Like Bmob, it answers -1 (time-out) without a
 * network, and 2 ("no Wi-Fi") for update()/silentUpdate() when set to check only on Wi-Fi and
 * the network isn't Wi-Fi; forceUpdate() checks on any network. The answer reaches the listener
 * on the main thread.
 */
package cn.bmob.v3.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.BmobUpdateListener;

public class BmobUpdateAgent {

	private static final int TIME_OUT = -1;
	private static final int NO = 1;
	private static final int NONE_WIFI = 2;

	private static BmobUpdateListener listener;
	private static boolean updateOnlyWifi = true;

	public static void setUpdateListener(BmobUpdateListener l) {
		listener = l;
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void update(Context context) {
		check(context, updateOnlyWifi);
	}

	public static void silentUpdate(Context context) {
		check(context, updateOnlyWifi);
	}

	public static void forceUpdate(Context context) {
		check(context, false);
	}

	private static void check(Context context, boolean onlyWifi) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		final int code;
		if (info == null || !info.isConnected()) {
			code = TIME_OUT;
		} else if (onlyWifi && info.getType() != ConnectivityManager.TYPE_WIFI) {
			code = NONE_WIFI;
		} else {
			code = NO;
		}
		final BmobUpdateListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					l.onUpdateReturned(code, null);
				}
			});
		}
	}
}
