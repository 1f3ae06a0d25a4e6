/*
 * Sends a request to add a doctor. setData stores the caller's DocAddBean on the network source
 * and doRequest sends it; the listener below maps the outcome to the public codes for the
 * constructor's callback.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.DocAddBean;
import com.pellevo.appNet.source.hosptial.DocAddData;
import com.pellevo.appNet.source.hosptial.DocAddNetsouce;

/**
 * 申请添加医生
 */
public class DocAddDataManager extends AbstractDataManager<DocAddData> {

	/**
	 * Public so that screens can compare the callback's what against them.
	 */
	public static final int WHAT_DOC_ADD_SUCCESS = 3;
	public static final int WHAT_DOC_ADD_FAILED = 4;
	private DocAddNetsouce netSource = null;

	/**
	 * 3 on success, 4 on any failure (data null when the network failed).
	 */
	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, DocAddData data) {
			return super.onSuccess(WHAT_DOC_ADD_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, DocAddData data) {
			return super.onFailed(WHAT_DOC_ADD_FAILED, data);
		}
	};

	public DocAddDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new DocAddNetsouce();
		netSource.setListener(listener);
	}

	public void setData(DocAddBean bean) {
		// The bean goes into docAddBean and is kept by reference until the next setData.
		netSource.docAddBean = bean;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
