/*
 * Runs an app update check through the Bmob SDK in one of three modes chosen by type, and reports
 * results only for the forced mode. Each call initializes Bmob and installs a fresh UpdateListener
 * before the check starts, so the listener carries the mode of the latest call.
 */
package com.pellevo.utile;

import android.app.Activity;
import android.app.Dialog;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.listener.BmobUpdateListener;
import cn.bmob.v3.update.BmobUpdateAgent;
import cn.bmob.v3.update.UpdateResponse;

import com.common.utile.ToastUtils;
import com.pellevo.dialog.CustomWaitingDialog;

public class BmobUtile {

	public static void apkUpdate(Activity context, int type) {
		// 初始Bmob
		Bmob.initialize(context, "YOUR_BMOB_APP_ID");
		UpdateListener updateListener = new UpdateListener(type);
		BmobUpdateAgent.setUpdateListener(updateListener);

		// Types 1 and 3 check only on Wi-Fi, with 1 using the interactive update and 3 the silent
		// one. Type 2 is a forced check behind a waiting dialog, and other values start no check.
		switch (type) {
		case 1:
		case 3:
			// 设置只在wifi情况下检查版本更新
			BmobUpdateAgent.setUpdateOnlyWifi(true);
			if (type == 1) {
				BmobUpdateAgent.update(context);
			} else {
				BmobUpdateAgent.silentUpdate(context);
			}
			break;
		case 2:
			final CustomWaitingDialog dialog = new CustomWaitingDialog(context);
			dialog.show();
			updateListener.setDialog(dialog);
			BmobUpdateAgent.forceUpdate(context);
			break;
		default:
			break;
		}

	}

	static class UpdateListener implements BmobUpdateListener {

		private int type;
		private Dialog dialog;

		public UpdateListener(int type) {
			this.type = type;
		}
		
		public void setDialog(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onUpdateReturned(int resultCode, UpdateResponse updateInfo) {
			// Only the forced check gives feedback: the dialog closes, then -1 (fetch failed), 1
			// (already latest) and 3 (version ignored) each show a toast, and other codes show
			// nothing.
			if (type == 2) {
				if (dialog != null) {
					dialog.dismiss();
				}
				switch (resultCode) {
				case -1:
					ToastUtils.showToast("版本获取失败");
					break;
				case 1:
					ToastUtils.showToast("已是最新版本");
					break;
				case 3:
					Integer version = updateInfo.version_i;
					ToastUtils.showToast("v" + version + ":版本已被忽略");
					break;
				}
			}
		}
	}
}
