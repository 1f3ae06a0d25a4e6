package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DocSchemeResult;

import java.util.List;

/**
 * 医生排班列表
 */
public class DocSchemeData extends AbstractNetData {

	// 排班内容
	public List<DocSchemeResult> schemeList;
}
