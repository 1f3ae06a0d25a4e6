/*
 * Stand-in for the Baidu Location SDK's LocationClient (the SDK can't be had here): after start()
 * it delivers one fix, on the main thread, to every registered listener (unless stop() comes
 * first). The fix's address is set by the System properties
 *   stub.location.province, stub.location.city, stub.location.district
 * and defaults to 浙江省 / 杭州市 / 上城区 (the city of the server stand-in's seed hospitals,
 * cityCode 330100). A property set
 * to "" leaves that part unknown (null), like a fix without an address. The address is only
 * given when the option's address type is "all", as in the SDK. The fix's coordinates come from
 *   stub.location.latitude, stub.location.longitude
 * and default to 30.25, 120.17 (in that district).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	public static final String PROVINCE = "stub.location.province";
	public static final String CITY = "stub.location.city";
	public static final String DISTRICT = "stub.location.district";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			double latitude = Double.parseDouble(System.getProperty("stub.location.latitude", "30.25"));
			double longitude = Double.parseDouble(System.getProperty("stub.location.longitude", "120.17"));
			BDLocation location = "all".equals(option.addrType)
					? new BDLocation(part(PROVINCE, "浙江省"), part(CITY, "杭州市"), part(DISTRICT, "上城区"), latitude, longitude)
					: new BDLocation(null, null, null, latitude, longitude);
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setLocOption(LocationClientOption option) {
		if (option != null) {
			this.option = option;
		}
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(deliver);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	private static String part(String key, String def) {
		String v = System.getProperty(key, def);
		return TextUtils.isEmpty(v) ? null : v;
	}
}
