/*
 * Serves both history pages and sent messages through one shared ResetDialogueListBean. getRequest
 * wraps the bean as it is now in a new DialogueReq. parseResp maps the ObjectListResult of
 * UserMessageVo to list, clientStr, code and msg.
 */
package com.pellevo.appNet.source.msg;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.UserMessageVo;
import com.pellevo.appNet.parameters.out.ResetDialogueListBean;

/**
 * 私信：历史消息与发送
 */
public class DialogueNetsouce extends AbstractNetSource<DialogueData, DialogueReq> {

	/**
	 * Must be set before getRequest. DialogueReq converts the bean when it is constructed, so
	 * later edits affect only requests built after them.
	 */
	public ResetDialogueListBean bean;

	public boolean firstPage;

	public boolean isNexPage;

	@Override
	protected DialogueReq getRequest() {
		return new DialogueReq(bean);
	}

	/**
	 * The paging flags change only when the reply has a paginator (a page of history).
	 */
	@Override
	protected DialogueData parseResp(byte[] time) {
		DialogueData data = null;
		ObjectListResult<UserMessageVo> result = JSONUtile.json2Obj(new String(time), ObjectListResult.class,
				UserMessageVo.class);
		if (result != null) {
			data = new DialogueData();
			data.list = result.getList();
			data.clientStr = result.getClientStr();
			data.code = result.getCode();
			data.msg = result.getMsg();
			Paginator paginator = result.getPaginator();
			if (paginator != null) {
				data.paginator = paginator;
				// Both flags are read from the same paginator, so together they always describe
				// one page.
				isNexPage = paginator.isHasNextPage();
				firstPage = paginator.isFirstPage();
			}
		}
		return data;
	}
}
