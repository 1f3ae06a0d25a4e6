/*
 * Carries paging for a request: a page number starting at 1 and a limit string. Jackson writes no
 * null field and ignores unknown ones when reading.
 */
package com.pellevo.appNet.parameters.base;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A request for one page of a list; page counts from 1.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class BasePager extends BaseRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	public int page = 1;
	/**
	 * Null unless set, so it is left out of the JSON; page, an int, is always written.
	 */
	private String limit;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}
}
