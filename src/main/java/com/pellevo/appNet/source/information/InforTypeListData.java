package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosNewsVo;

import java.util.List;

/**
 * 资讯列表 (one page; paginator from the reply)
 */
public class InforTypeListData extends AbstractNetData {

	public List<HosNewsVo> list;
}
