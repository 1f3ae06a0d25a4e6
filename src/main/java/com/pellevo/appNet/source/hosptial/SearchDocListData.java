/*
 * Holds one page of DoctorVo; the inherited paginator is set only when the reply has one.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DoctorVo;

import java.util.List;

/**
 * 科室医生, one page
 */
public class SearchDocListData extends AbstractNetData {

	public List<DoctorVo> list;
}
