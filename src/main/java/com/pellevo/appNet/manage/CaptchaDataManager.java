package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.account.CaptchaNetsouce;

/**
 * 验证码
 */
public class CaptchaDataManager extends AbstractDataManager<CaptchaData> {

	private CaptchaNetsouce netSource = null;
	/**
	 * Success reports 1, failure (server message or network) 2.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, CaptchaData data) {
			return super.onSuccess(1, data);
		}

		@Override
		protected Message onFailed(int what, CaptchaData data) {
			return super.onFailed(2, data);
		}
	};

	public CaptchaDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CaptchaNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * A text code for a phone: type "1" register, "4" reset password; mode "3".
	 */
	public void setData(String phone, String type, String mode, String numid, String patid) {
		setData(phone, type, mode, numid, patid, null);
	}

	/**
	 * An order's image code (type "2", mode "1") for the slot numid of the patient patid.
	 */
	public void setData(String phone, String type, String mode, String numid, String patid, String hosid) {
		netSource.mobile = phone;
		netSource.type = type;
		netSource.mode = mode;
		netSource.numid = numid;
		netSource.patid = patid;
		netSource.hosid = hosid;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
