/*
 * Maps a list reply's paging state: whether this is the first page, whether another page follows,
 * and the total count.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Where a page stands in its list. A new one is the first and only page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Paginator implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to true, and Jackson only calls setters for keys it finds, so a reply without
	 * firstPage reads as a first page. hasNextPage and totalCount default to false and 0 in the
	 * same way.
	 */
	private boolean firstPage = true;
	private boolean hasNextPage;
	private int totalCount;

	public boolean isFirstPage() {
		return firstPage;
	}

	public void setFirstPage(boolean firstPage) {
		this.firstPage = firstPage;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
