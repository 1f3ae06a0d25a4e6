/*
 * Fetches one article by id. getRequest puts ghArticleId into a new EssayDetailReq bean, and
 * parseResp decodes the reply as an ObjectResult of GhArticle and copies its info, code and msg
 * into EssayDetailData.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.GhArticle;

/**
 * 文章详情
 */
public class EssayDetailNetsouce extends AbstractNetSource<EssayDetailData, EssayDetailReq> {

	public String ghArticleId;
	
	@Override
	protected EssayDetailReq getRequest() {
		EssayDetailReq request = new EssayDetailReq();
		request.bean.setGhArticleId(ghArticleId);
		return request;
	}

	@Override
	protected EssayDetailData parseResp(byte[] time) {
		EssayDetailData data = null;
		String jsonStr = new String(time);
		ObjectResult<GhArticle> objectListResult = (ObjectResult<GhArticle>) JSONUtile
				.json2Obj(jsonStr, ObjectResult.class,
						GhArticle.class);
		// A null decode result yields a null return, not an empty data object.
		if (objectListResult != null) {
			data = new EssayDetailData();
			data.info=objectListResult.getInfo();
			data.code = objectListResult.getCode();
			data.msg = objectListResult.getMsg();
		}
		return data;
	}

}
