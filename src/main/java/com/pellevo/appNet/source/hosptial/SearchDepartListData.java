/*
 * Holds SearchDepartResult entries in list and SearchDepartResult.Depart entries in department,
 * beside the inherited reply fields.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.SearchDepartResult;

import java.util.List;

/**
 * 
 * 
 * 科室医院信息
 * 
 */
public class SearchDepartListData extends AbstractNetData {
	
	
	public List<SearchDepartResult> list;
	
	public List<SearchDepartResult.Depart> department;
}
