/*
 * Jackson 1.x result bean that adds two lists, deptList and dzSymList, to whatever BaseResult
 * carries. Unknown JSON keys are skipped when reading, and null properties are left out when
 * writing. The setters store and the getters return the same list instances, with no copy.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ComplicationBean extends BaseResult  implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<YyghYyks> deptList;
	private List<DzSymMap> dzSymList;
	
	public List<YyghYyks> getDeptList() {
		return deptList;
	}
	public void setDeptList(List<YyghYyks> deptList) {
		this.deptList = deptList;
	}
	public List<DzSymMap> getDzSymList() {
		return dzSymList;
	}
	public void setDzSymList(List<DzSymMap> dzSymList) {
		this.dzSymList = dzSymList;
	}
	
}
