/*
 * Gives the app one shared writable SQLite database, made on the first getDatabase() call with the
 * application's context. Every static wrapper for transactions, insert, update, delete and query
 * goes through getDatabase(), so they all share that one handle. Background jobs passed to runable
 * are queued on a single worker thread.
 */
package com.pellevo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellevo.MainApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's own database (tables made in code). One worker thread runs the jobs given to runable,
 * in the order given.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "pellevo.db";
	private static final int DB_VERSION = 1;
	private static DatabaseHelper helper;
	/**
	 * With one thread, queued jobs run one after another and never overlap each other.
	 */
	private static final ExecutorService worker = Executors.newSingleThreadExecutor();

	private DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DocScheduleTab.CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The create statement uses IF NOT EXISTS, so an existing docSchedule table and its rows
		// are kept as they are.
		onCreate(db);
	}

	/**
	 * Opened once, on the application's context.
	 */
	public static synchronized SQLiteDatabase getDatabase() {
		// The method is synchronized, so threads calling at the same time still get a single
		// helper.
		if (helper == null) {
			helper = new DatabaseHelper(MainApplication.mainContext);
		}
		// After the first call, getWritableDatabase hands back the same open database.
		return helper.getWritableDatabase();
	}

	public static void runable(Runnable run) {
		worker.execute(run);
	}

	/**
	 * The usual SQLite order applies: begin, do the work, mark it successful, then end, all on the
	 * same thread. Without the success mark, endTransaction rolls the work back.
	 */
	public static void beginTransaction() {
		getDatabase().beginTransaction();
	}

	public static void setTransactionSuccessful() {
		getDatabase().setTransactionSuccessful();
	}

	public static void endTransaction() {
		getDatabase().endTransaction();
	}

	public static long insert(String table, String nullColumnHack, ContentValues values) {
		return getDatabase().insert(table, nullColumnHack, values);
	}

	public static int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		return getDatabase().update(table, values, whereClause, whereArgs);
	}

	public static int delete(String table, String whereClause, String[] whereArgs) {
		return getDatabase().delete(table, whereClause, whereArgs);
	}

	public static Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		// The caller owns the returned cursor and must close it.
		return getDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}
}
