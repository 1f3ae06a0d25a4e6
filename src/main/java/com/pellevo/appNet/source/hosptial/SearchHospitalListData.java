/*
 * Holds the HospitalListResult list from the reply, with the inherited code and msg and no paging.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HospitalListResult;

import java.util.List;

/**
 * 城市医院列表
 */
public class SearchHospitalListData extends AbstractNetData {

	public List<HospitalListResult> list;
}
