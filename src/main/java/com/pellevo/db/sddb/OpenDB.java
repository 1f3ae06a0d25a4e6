package com.pellevo.db.sddb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * One shared read-only handle on a database file copied from the assets (locality.db). A query
 * after closeDB(), or on another file, opens the file again.
 */
public class OpenDB {

	private static SQLiteDatabase db;
	private static String path;

	private static synchronized SQLiteDatabase open(File file) {
		if (file == null || !file.exists()) {
			return null;
		}
		if (db == null || !db.isOpen() || !file.getAbsolutePath().equals(path)) {
			closeDB();
			db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
			path = file.getAbsolutePath();
		}
		return db;
	}

	/**
	 * Returns null when the file is missing or cannot be read.
	 */
	public static synchronized Cursor query(File file, String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy) {
		try {
			SQLiteDatabase d = open(file);
			return d == null ? null : d.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static synchronized void closeDB() {
		if (db != null) {
			db.close();
			db = null;
			path = null;
		}
	}
}
