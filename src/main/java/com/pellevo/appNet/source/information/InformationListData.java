/*
 * Holds the HosNewsForum list from the reply, alongside the inherited code and msg fields.
 */
package com.pellevo.appNet.source.information;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosNewsForum;

import java.util.List;

/**
 * 资讯栏目列表
 */
public class InformationListData extends AbstractNetData {

	public List<HosNewsForum> list;
}
