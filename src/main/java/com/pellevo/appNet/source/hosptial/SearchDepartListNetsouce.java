/*
 * Requests a page of department and hospital results and decodes it into SearchDepartListData.
 * getRequest copies the query fields into a new SearchDepartListReq bean. parseResp fills list,
 * code and msg, and stores the reply's paginator flags in this object's firstPage and isNexPage.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * 
 * 科室医院信息
 * 
 */

public class SearchDepartListNetsouce extends AbstractNetSource<SearchDepartListData, SearchDepartListReq> {

	

	
	

	public boolean firstPage;

	public boolean isNexPage;

	/**
	 * Starts at 1, unlike the zero default of an unset int.
	 */
	public int page = 1;
	/**
	 * Kept as a String and passed to setLimit unchanged.
	 */
	public String limit;
	public String hosId;
	public String service;
	

	/**
	 * hosId, service, page and limit are placed in the request.
	 */
	@Override
	protected SearchDepartListReq getRequest() {
		SearchDepartListReq request = new SearchDepartListReq();
		
		request.bean.hosId=hosId;
		request.bean.service=service;
		request.bean.setPage(page);
		request.bean.setLimit(limit);
		return request;
	}

	@Override
	protected SearchDepartListData parseResp(byte[] time) {
		SearchDepartListData data = null;
		String jsonStr = new String(time);
			ObjectListResult<SearchDepartResult> userOrderListResult = (ObjectListResult<SearchDepartResult>) JsonUtile
					.json2Obj(jsonStr, ObjectListResult.class,
							SearchDepartResult.class);
			if (userOrderListResult != null) {
				data = new SearchDepartListData();
				data.msg = userOrderListResult.getMsg();
				data.code= userOrderListResult.getCode();
				data.list = userOrderListResult.getList();
				Paginator paginator = userOrderListResult.getPaginator();
				// When the reply has no paginator, both flags keep their earlier values, which
				// start as false.
				if (paginator != null) {
					isNexPage = paginator.isHasNextPage();
					firstPage = paginator.isFirstPage();
				}
			}
		
		return data;
	}

}
