/*
 * Requests a patient's favorites list and maps the JSON reply into CollectListData. getRequest
 * puts patId into the request bean. parseResp parses the reply as an ObjectListResult of
 * UserFavorite and copies the code, message and list across.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.utile.JsonUtile;

/**
 * 收藏列表Netsource
 */
public class CollectListNetsouce extends
		AbstractNetSource<CollectListData, CollectListeReq> {

	public Long patId;
	public String type;
    /**
     * 当前页
     */
    public int page;
    /**
     * 是否是首页
     */
    public boolean firstPage;
    /**
     * 是否有下页
     */
    public boolean isNexPage;
    @Override
	protected CollectListeReq getRequest() {

		CollectListeReq req = new CollectListeReq();
		req.bean.setPatId(patId);

		return req;

	}

	@Override
	protected CollectListData parseResp(byte[] result) {
		// Null is returned when the parser yields no result.
		CollectListData data = null;
		String jsonString = new String(result);
		// UserFavorite is passed separately because the raw ObjectListResult class carries no
		// element type at runtime, so the parser needs it to build the list items.
		ObjectListResult<UserFavorite> hospitalResult = JsonUtile.json2Obj(
				jsonString, ObjectListResult.class, UserFavorite.class);
		if (hospitalResult != null) {
			data = new CollectListData();
			data.msg = hospitalResult.getMsg();
			data.code=hospitalResult.getCode();
			data.list = hospitalResult.getList();
		}
		return data;
	}
}
