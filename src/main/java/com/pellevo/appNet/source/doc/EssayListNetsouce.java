/*
 * Requests one page of articles for a ghDocinfoId and decodes the reply into EssayListData.
 * parseResp also copies the reply's paginator flags into this object's firstPage and isNexPage, so
 * callers read paging state from the source rather than from the returned data.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.GhArticle;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.utile.JsonUtile;

/**
 * 文章列表
 */
public class EssayListNetsouce extends AbstractNetSource<EssayListData, EssayListReq> {

	/**
	 * Stays false until a reply that carries a paginator has been parsed.
	 */
	public boolean firstPage;

	public boolean isNexPage;
	
	public int page;
	
	public Long ghDocinfoId;
	
	@Override
	protected EssayListReq getRequest() {
		EssayListReq request = new EssayListReq();
		request.bean.setPage(page);
		request.bean.setGhDocinfoId(ghDocinfoId);
		return request;
	}

	@Override
	protected EssayListData parseResp(byte[] time) {
		EssayListData data = null;
		String jsonStr = new String(time);
		ObjectListResult<GhArticle> objectListResult = (ObjectListResult<GhArticle>) JsonUtile
				.json2Obj(jsonStr, ObjectListResult.class,
						GhArticle.class);
		if (objectListResult != null) {
			data = new EssayListData();
			data.data = objectListResult.getList();
			data.code = objectListResult.getCode();
			data.msg = objectListResult.getMsg();
			data.succ = objectListResult.isSucc();
			Paginator paginator = objectListResult.getPaginator();
			// Without a paginator, both flags keep whatever the previous parse left.
			if (paginator != null) {
				isNexPage = paginator.isHasNextPage();
				firstPage = paginator.isFirstPage();
			}
		}
		return data;
	}

}
