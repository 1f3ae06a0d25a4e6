package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 城市医院列表: cityCode (GB/T 2260 city code), key (part of the name, "" = all)
 */
public class SearchHospitalBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apphoslist";
	public String cityCode;
	public String key;
}
