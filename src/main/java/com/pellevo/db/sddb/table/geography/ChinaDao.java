package com.pellevo.db.sddb.table.geography;

import android.content.Context;
import android.database.Cursor;

import com.common.utile.FileUtil;
import com.pellevo.db.sddb.OpenDB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, cities and districts (GB/T 2260 codes) from locality.db. Each level has its own
 * table and fills only its own names and codes of ChinaBean, so getName()/getCode() give the
 * row's own: province (p_n, p_a_c), city (p_c_n, p_c_a_c, parent p_a_c), district (p_c_d_n,
 * p_c_d_a_c, parent p_c_a_c).
 */
public class ChinaDao {

	private static final String DB_NAME = "locality.db";
	private File file;

	public ChinaDao(Context context) {
		file = FileUtil.getFile(context, DB_NAME, DB_NAME, false);
	}

	/** 省, in table order (北京 first). */
	public List<ChinaBean> getProvince() {
		return query("province", null, null);
	}

	/** 省下的市 */
	public List<ChinaBean> getCity(String provinceCode) {
		return query("city_area", "p_a_c=?", provinceCode);
	}

	/** 市下的区县 */
	public List<ChinaBean> getCounty(String cityCode) {
		return query("county", "p_c_a_c=?", cityCode);
	}

	/** 按名称查市, e.g. "杭州市" as the location gives it */
	public List<ChinaBean> getCityByName(String name) {
		return query("city_area", "p_c_n like ?", name + "%");
	}

	public List<ChinaBean> getCountyByName(String name) {
		return query("county", "p_c_d_n like ?", name + "%");
	}

	/** The city row of a city code. */
	public List<ChinaBean> getCityByAC(String cityCode) {
		return query("city_area", "p_c_a_c=?", cityCode);
	}

	private List<ChinaBean> query(String table, String where, String arg) {
		List<ChinaBean> result = new ArrayList<ChinaBean>();
		Cursor cursor = OpenDB.query(file, table, null, where, arg == null ? null : new String[] { arg }, null,
				null, "orders");
		if (cursor == null) {
			return result;
		}
		while (cursor.moveToNext()) {
			ChinaBean bean = new ChinaBean();
			bean.orders = get(cursor, "orders");
			bean.p_n = get(cursor, "p_n");
			bean.p_a_c = get(cursor, "p_a_c");
			bean.p_c_n = get(cursor, "p_c_n");
			bean.p_c_a_c = get(cursor, "p_c_a_c");
			bean.p_c_d_n = get(cursor, "p_c_d_n");
			bean.p_c_d_a_c = get(cursor, "p_c_d_a_c");
			result.add(bean);
		}
		cursor.close();
		return result;
	}

	private static String get(Cursor cursor, String column) {
		int i = cursor.getColumnIndex(column);
		return i < 0 ? null : cursor.getString(i);
	}

	public void close() {
		OpenDB.closeDB();
	}
}
