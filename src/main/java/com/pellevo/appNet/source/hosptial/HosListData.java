package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.parameters.out.RequestHosListBean;

import java.util.List;

/**
 * 科室信息: HosListNetsouce fills one list by its type ("1" hoslist, "2" deplist, else list).
 */
public class HosListData extends AbstractNetData {

	// 医生
	public List<DoctorVo> list;
	// 科室
	public List<YyghYyks> deplist;

	public List<RequestHosListBean> hoslist;
}
