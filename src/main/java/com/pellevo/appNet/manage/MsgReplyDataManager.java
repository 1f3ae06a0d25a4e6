/*
 * Posts a reply to either a patient-group post or a consultation. Each setData overload builds a
 * fresh MsgReplyBean with the service name the caller passes and only that target's fields, and
 * doRequest sends it. Results reach the callback as 19 or 20.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.MsgReplyBean;
import com.pellevo.appNet.source.consult.MsgReplyData;
import com.pellevo.appNet.source.consult.MsgReplyNetsouce;

/**
 * 回复：患友会帖子 或 咨询
 */
public class MsgReplyDataManager extends AbstractDataManager<MsgReplyData> {

	/**
	 * Public for matching against the callback's what.
	 */
	public static final int WHAT_MSG_REPLY_SUCCESS = 19;
	public static final int WHAT_MSG_REPLY_FAILED = 20;
	private MsgReplyNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, MsgReplyData data) {
			return super.onSuccess(WHAT_MSG_REPLY_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, MsgReplyData data) {
			return super.onFailed(WHAT_MSG_REPLY_FAILED, data);
		}
	};

	public MsgReplyDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new MsgReplyNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * 帖子回复 ("appaddDocPatPostReply")
	 */
	public void setData(String service, Long postId, String fid, Long patId, String content) {
		// A new bean means no field from a consultation reply leaks into a post reply, or the
		// other way round.
		MsgReplyBean bean = new MsgReplyBean();
		bean.service = service;
		bean.postId = postId;
		bean.fid = fid;
		bean.patId = patId;
		bean.content = content;
		netSource.bean = bean;
	}

	/**
	 * 咨询回复 ("appconsultreplysave")
	 */
	public void setData(String service, String hosId, Long did, Integer docId, Long consultId, String content) {
		// Fills only the consultation fields; postId, fid and patId stay at their defaults.
		MsgReplyBean bean = new MsgReplyBean();
		bean.service = service;
		bean.hosId = hosId;
		bean.did = did;
		bean.docId = docId;
		bean.consultId = consultId;
		bean.content = content;
		netSource.bean = bean;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
