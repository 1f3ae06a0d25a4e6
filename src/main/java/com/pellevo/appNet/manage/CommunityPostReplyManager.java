/*
 * Posts a reply in a community thread through one CommunityPostReplyNetsouce and reports results
 * as codes 3 and 4. Two separate setData overloads set the thread target (hosid, postId,
 * replyReplyId) and the reply text. Each writes only its own fields, so values from an earlier
 * call stay until overwritten.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.community.CommunityPostReplyData;
import com.pellevo.appNet.source.community.CommunityPostReplyNetsouce;

/**
 * 
 * 类名称：CommunityPostReplyManager
 * 
 */
public class CommunityPostReplyManager extends AbstractDataManager<CommunityPostReplyData> {
	public static final int WHAT_POST_R_SUCCES = 3;
	public static final int WHAT_POST_R_FAILED = 4;

	private CommunityPostReplyNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener() {
		@Override
		protected Message onSuccess(int what, CommunityPostReplyData data) {
			return super.onSuccess(WHAT_POST_R_SUCCES, data);
		}

		@Override
		protected Message onFailed(int what, CommunityPostReplyData data) {
			return super.onFailed(WHAT_POST_R_FAILED, data);
		}
	};

	public CommunityPostReplyManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new CommunityPostReplyNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * Does not touch replyContent.
	 */
	public void setData(String hosid, Long postId, Long replyReplyId) {
		netSource.hosid = hosid;
		netSource.postId = postId;
		netSource.replyReplyId = replyReplyId;
	}

	/**
	 * Only the text changes; the target set earlier remains.
	 */
	public void setData(String replyContent) {
		netSource.replyContent = replyContent;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
