/*
 * Copies a patient's profile fields onto a ModperinfoNetsouce in one call and then sends them with
 * doRequest. Results go to the default DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.account.ModperinfoData;
import com.pellevo.appNet.source.account.ModperinfoNetsouce;

public class ModperinfoDataManager extends AbstractDataManager<ModperinfoData> {

	private ModperinfoNetsouce netSource = null;

	public ModperinfoDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new ModperinfoNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener();

	/**
	 * Overwrites all eight source fields on every call, so a null argument replaces the earlier
	 * value rather than keeping it. The birth parameter is stored in the source's birthday field.
	 */
	public void setData(Long patId, String type, String faceUrl, String name, String sex, String birth, String zjhm, String phone) {
		this.netSource.patId = patId;
		this.netSource.type = type;
		this.netSource.faceUrl = faceUrl;
		this.netSource.name = name;
		this.netSource.sex = sex;
		this.netSource.birthday = birth;
        this.netSource.zjhm = zjhm;
        this.netSource.phone = phone;

	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
