/*
 * Reads cities from the locality.db file resolved in the constructor, through OpenDB. It returns
 * at most 30 CityBean rows whose index column is greater than a given index, optionally also
 * filtered by a substring of the city name.
 */
package com.pellevo.db.sddb.table.city;

import android.database.Cursor;
import android.text.TextUtils;

import com.common.utile.FileUtil;
import com.pellevo.MainApplication;
import com.pellevo.db.sddb.OpenDB;

import java.io.File;
import java.util.ArrayList;

public class CityDao {

	private File file;

	private String fileDbName = "locality.db";

	public CityDao() {
		file = FileUtil.getFile(MainApplication.mainContext, fileDbName,
				fileDbName, false);
	}

	public ArrayList<CityBean> queryTab(String index, String cityName) {
		ArrayList<CityBean> result = new ArrayList<CityBean>();
		String where = null;
		String[] args = null;
		// With no name text, only the index filter is used. Otherwise the name is wrapped in % for
		// a substring match, e.g. cityName "an" gives args {"%an%", index}.
		if (TextUtils.isEmpty(cityName)) {
			where = CityTab.CITY_INDEX + " >?";
			args = new String[] { index };
		} else {
			where = CityTab.CITY_NAME + " like ? " + " and "
					+ CityTab.CITY_INDEX + " >?";
			args = new String[] { "%" + cityName + "%", index };

		}
		Cursor cursor = OpenDB.query(file, CityTab.TABLE_NAME, null, where, args, null, null, null);
		return readCursor(cursor);
	}

	public ArrayList<CityBean> queryTab(String index) {
		ArrayList<CityBean> result = new ArrayList<CityBean>();
		String where = CityTab.CITY_INDEX + " >?";
		Cursor cursor = OpenDB.query(file, CityTab.TABLE_NAME, null, where, new String[] { index }, null, null, null);
		return readCursor(cursor);
	}

	private ArrayList<CityBean> readCursor(Cursor cursor) {
		ArrayList<CityBean> result = new ArrayList<CityBean>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				CityBean city = new CityBean();
				city.index = cursor.getString(CityTab.I_CITY_INDEX);
				city.cityName = cursor.getString(CityTab.I_CITY_NAME);
				city.cityId = cursor.getString(CityTab.I_CITY_ID);
				result.add(city);
				// Stops after 30 cities, so callers get at most 30 rows per query even when more
				// match; the cursor is still closed below.
				if (result.size() == 30) {
					break;
				}

			}
			cursor.close();
			return result;
		} else {
			return result;
		}

	}

	/**
	 * Delegates to OpenDB.closeDB, which is called without this instance's file.
	 */
	public void close() {
		OpenDB.closeDB();
	}

}
