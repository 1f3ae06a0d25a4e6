package com.common.utile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pellevo.MainApplication;

/**
 * Short toasts shown with the application context (MainApplication.mainContext), from any thread:
 * a call off the main thread is posted to the main looper. Empty text shows nothing.
 */
public class ToastUtils {

	private static Handler handler;

	public static void showToast(int resId) {
		Context context = MainApplication.mainContext;
		if (context == null) {
			return;
		}
		showToast(context.getString(resId));
	}

	public static void showToast(final String text) {
		final Context context = MainApplication.mainContext;
		if (context == null || TextUtils.isEmpty(text)) {
			return;
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			return;
		}
		synchronized (ToastUtils.class) {
			if (handler == null) {
				handler = new Handler(Looper.getMainLooper());
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
