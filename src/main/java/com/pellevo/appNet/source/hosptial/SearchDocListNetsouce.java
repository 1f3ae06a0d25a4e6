/*
 * Pages through a department's doctors. getRequest sends hosId, deptId and page. parseResp maps
 * the reply to SearchDocListData and also updates this object's isNexPage and firstPage, so
 * callers can read these flags after a load.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.Paginator;

/**
 * 科室医生, page by page
 */
public class SearchDocListNetsouce extends AbstractNetSource<SearchDocListData, SearchDocListReq> {

	public String hosId;
	public String deptId;
	/**
	 * Has no default, so it is 0 unless set before getRequest.
	 */
	public int page;
	public boolean isNexPage;
	public boolean firstPage;

	@Override
	protected SearchDocListReq getRequest() {
		SearchDocListReq request = new SearchDocListReq();
		request.bean.hosId = hosId;
		request.bean.deptId = deptId;
		request.bean.setPage(page);
		return request;
	}

	@Override
	protected SearchDocListData parseResp(byte[] time) {
		SearchDocListData data = null;
		ObjectListResult<DoctorVo> listResult = JSONUtile.json2Obj(new String(time), ObjectListResult.class,
				DoctorVo.class);
		if (listResult != null) {
			data = new SearchDocListData();
			data.msg = listResult.getMsg();
			data.code = listResult.getCode();
			data.list = listResult.getList();
			Paginator paginator = listResult.getPaginator();
			// Without a paginator, both flags keep their last values and data.paginator stays
			// unset.
			if (paginator != null) {
				data.paginator = paginator;
				isNexPage = paginator.isHasNextPage();
				firstPage = paginator.isFirstPage();
			}
		}
		return data;
	}
}
