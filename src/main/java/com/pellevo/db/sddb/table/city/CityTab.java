package com.pellevo.db.sddb.table.city;

/**
 * Table "city" of locality.db: (city_index INTEGER 0.., city_name, city_id), in this column order.
 */
public class CityTab {

	public static final String TABLE_NAME = "city";
	public static final String CITY_INDEX = "city_index";
	public static final String CITY_NAME = "city_name";
	public static final String CITY_ID = "city_id";

	public static final int I_CITY_INDEX = 0;
	public static final int I_CITY_NAME = 1;
	public static final int I_CITY_ID = 2;
}
