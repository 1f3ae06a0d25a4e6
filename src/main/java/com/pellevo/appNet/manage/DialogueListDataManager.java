package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.ResetDialogueListBean;
import com.pellevo.appNet.source.msg.DialogueData;
import com.pellevo.appNet.source.msg.DialogueNetsouce;

/**
 * 私信: pages of history (1 / 2) and sending (3 / 4). Page 1 holds the newest messages; each
 * next page is older.
 */
public class DialogueListDataManager extends AbstractDataManager<DialogueData> {

	public static final int WHAT_LIST_SUCCESS = 1;
	public static final int WHAT_LIST_FAILED = 2;
	public static final int WHAT_SEND_SUCCESS = 3;
	public static final int WHAT_SEND_FAILED = 4;
	private DialogueNetsouce listSource = null;
	private DialogueNetsouce sendSource = null;

	private DataManagerListener listListener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, DialogueData data) {
			return super.onSuccess(WHAT_LIST_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, DialogueData data) {
			return super.onFailed(WHAT_LIST_FAILED, data);
		}
	};

	private DataManagerListener sendListener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, DialogueData data) {
			return super.onSuccess(WHAT_SEND_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, DialogueData data) {
			return super.onFailed(WHAT_SEND_FAILED, data);
		}
	};

	public DialogueListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		listSource = new DialogueNetsouce();
		listSource.setListener(listListener);
		sendSource = new DialogueNetsouce();
		sendSource.setListener(sendListener);
	}

	/** The page the bean holds (1 for the newest). */
	public void getListMsg(ResetDialogueListBean bean) {
		bean.service = "appdialoguelist";
		listSource.bean = bean;
		listSource.doRequest();
	}

	/** The next older page; the screen steps the page back if it fails. */
	public void getListHistoryMsg(ResetDialogueListBean bean) {
		bean.setPage(bean.getPage() + 1);
		getListMsg(bean);
	}

	/** Sends the bean's message; the reply echoes its clientStr. */
	public void sendMsg(ResetDialogueListBean bean) {
		bean.service = "appdialoguesave";
		sendSource.bean = bean;
		sendSource.doRequest();
	}

	/** Older messages exist. */
	public boolean isNextPage() {
		return listSource.isNexPage;
	}

	public boolean isFirstPage() {
		return listSource.firstPage;
	}

	@Override
	public void doRequest() {
		listSource.doRequest();
	}
}
