/*
 * Queries a doctor's rating page. getRequest writes hosId, did, docId and page into a new
 * UserRateReq bean, and parseResp decodes a UserRateResult into UserRateData, keeping the rating
 * list, the summary rating, code, msg and paginator.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.in.UserRateResult;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * 查询医生评分
 * 
 * 
 */

public class UserRateNetsouce extends AbstractNetSource<UserRateData, UserRateReq> {
	
	public int docId;
	
	public long did;
	
	public String hosId;
	
	public boolean firstPage;

	public boolean isNexPage;
	
	public int page;
	@Override
	protected UserRateReq getRequest() {
		UserRateReq request = new UserRateReq();
		request.bean.hosId=hosId;
		request.bean.did=did;
		request.bean.docId=docId;
		request.bean.setPage(page);
		return request;
	}

	@Override
	protected UserRateData parseResp(byte[] time) {
		UserRateData data = null;
		String jsonStr = new String(time);
		// The reply is decoded as a plain UserRateResult rather than a generic list wrapper,
		// because it also carries a summary rating.
		UserRateResult userRateResult = (UserRateResult) JsonUtile
				.json2Obj(jsonStr, UserRateResult.class);
		if (userRateResult != null) {
			data = new UserRateData();
			data.list=userRateResult.getList();
			data.userRateVo=userRateResult.getUserRate();
			data.code = userRateResult.getCode();
			data.msg = userRateResult.getMsg();
			data.paginator=userRateResult.getPaginator();
		}
		return data;
	}

}
