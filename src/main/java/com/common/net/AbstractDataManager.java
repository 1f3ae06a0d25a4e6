package com.common.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.common.net.able.DataManagerCallBack;

/**
 * Runs a net source and hands its result to the callback on the main thread.
 */
public abstract class AbstractDataManager<T extends AbstractNetData> {

	private static Handler mainHandler;
	private DataManagerCallBack callBack;

	public AbstractDataManager(DataManagerCallBack callBack) {
		this.callBack = callBack;
	}

	public abstract void doRequest();

	private void post(final Message msg) {
		if (callBack == null) {
			return;
		}
		synchronized (AbstractDataManager.class) {
			if (mainHandler == null) {
				mainHandler = new Handler(Looper.getMainLooper());
			}
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onBackBase(msg.what, msg.arg1, msg.arg2, msg.obj);
			}
		});
	}

	/**
	 * 100 goes through onSuccess, -1 (token refused) is passed on unchanged, every other code through onFailed.
	 */
	public class DataManagerListener implements NetSourceListener<T> {

		@Override
		public void sendMessage(int what, T data) {
			Message msg;
			if (what == 100) {
				msg = onSuccess(what, data);
			} else if (what == -1) {
				msg = Message.obtain();
				msg.what = what;
				msg.obj = data;
			} else {
				msg = onFailed(what, data);
			}
			post(msg);
		}

		protected Message onSuccess(int what, T data) {
			Message msg = Message.obtain();
			msg.what = what;
			msg.obj = data;
			return msg;
		}

		protected Message onFailed(int what, T data) {
			Message msg = Message.obtain();
			msg.what = what;
			msg.obj = data;
			return msg;
		}
	}
}
