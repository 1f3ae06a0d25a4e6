/*
 * Holds one page of DoctorVo entries; code, msg and paginator are inherited from AbstractNetData.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DoctorVo;

import java.util.List;

/**
 * 我的医生
 */
public class MyDocListData extends AbstractNetData {

	public List<DoctorVo> list;
}
