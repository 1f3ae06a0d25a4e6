package com.pellevo.appNet.source.msg;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.out.ResetDialogueListBean;

import java.util.Map;

/**
 * 私信. The chat screen keeps changing its one bean (page, message, service), so the body is
 * taken from it when the request is made, not when it is sent.
 */
public class DialogueReq extends HttpPostRequest<Map<String, Object>> {

	private Map<String, Object> body;

	DialogueReq(ResetDialogueListBean bean) {
		body = JSONUtile.json2Obj(JSONUtile.obj2Json(bean), Map.class);
	}

	@Override
	public Map<String, Object> getData() {
		return body;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
