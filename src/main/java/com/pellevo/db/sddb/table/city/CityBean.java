package com.pellevo.db.sddb.table.city;

/**
 * A row of CityTab.
 */
public class CityBean {
	public String index;
	public String cityName;
	public String cityId;
}
