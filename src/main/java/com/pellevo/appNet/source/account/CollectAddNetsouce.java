/*
 * Network source for adding a favourite. getRequest copies patId, type, id, hosId and deptId into
 * a new CollectAddReq. parseResp turns the ObjectResult reply into CollectAddData, with the
 * returned UserFavorite under obj.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.utile.JsonUtile;

/**
 * 添加收藏Netsource
 */
public class CollectAddNetsouce extends AbstractNetSource<CollectAddData, CollectAddReq> {

	public Long patId;
	public String type;
	public String id;
	public String hosId;
	public String deptId;

	@Override
	protected CollectAddReq getRequest() {
		CollectAddReq req = new CollectAddReq();
		req.bean.setPatId(patId);
		req.bean.setType(type);
		req.bean.setId(id);
		req.bean.setHosId(hosId);
		req.bean.setDeptId(deptId);
		return req;
	}

	@Override
	protected CollectAddData parseResp(byte[] result) {
		CollectAddData data = null;
		// new String(result) decodes the reply bytes with the platform default charset.
		String jsonString = new String(result);
		ObjectResult<UserFavorite> objResult = JsonUtile.json2Obj(jsonString, ObjectResult.class, UserFavorite.class);
		// A null parse result gives a null CollectAddData, so callers must check for null before
		// reading code.
		if (objResult != null) {
			data = new CollectAddData();
			data.code = objResult.getCode();
			data.msg = objResult.getMsg();
			data.obj = objResult.getObj();
		}
		return data;
	}
}
