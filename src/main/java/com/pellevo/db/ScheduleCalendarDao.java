/*
 * Stores doctor schedule entries in the docSchedule table and reads them back as DocSchedule
 * objects. Each write turns a DocSchedule into column values and saves the schedule time twice: as
 * a full date-time string in scheduleTime and as a date-only string in time. Reads filter rows
 * either by a LIKE match on scheduleTime or by a given column. setBean then maps each cursor row
 * back using the fixed column positions in DocScheduleTab. All database access goes through
 * DatabaseHelper's static methods.
 */
package com.pellevo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.common.utile.NumberUtils;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.utile.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCalendarDao {


	/**
	 * Hands a batch insert to DatabaseHelper.runable. An empty list returns at once, and a null
	 * list throws on size().
	 */
	public static void addDocSchedule(final List<DocSchedule> list) {
		if (list.size() == 0)
			return;

		Runnable run = new Runnable() {
			public void run() {
				try {
					DatabaseHelper.beginTransaction();
					for (int i = 0; i < list.size(); i++) {
						DocSchedule bean = list.get(i);
						ContentValues values = new ContentValues();
						values.put("scheduleId", bean.getScheduleId());
						values.put("did", bean.getDid());
						values.put("docId", bean.getDocId());
						values.put("hosId", bean.getHosId());
						values.put("patId", bean.getPatId());
						values.put("scheduleTime",
								DateUtil.getTimeYMDHMS(bean.getScheduleTime()));
						values.put("schContent", bean.getSchContent());
						values.put("patName", bean.getPatName());
						values.put("sStatus", bean.getsStatus());
						values.put("pushDoc", bean.getPushDoc());
						values.put("pushPat", bean.getPushPat());
						values.put("head", bean.getPatFaceUrl());
						values.put("time", DateUtil.getTimeYMD(bean.getScheduleTime()));
						DatabaseHelper.getDatabase().insert(
								"docSchedule", null, values);
					}
					// Reached only after every row was inserted. On any exception this mark is
					// skipped, the error is logged and not rethrown, and endTransaction still runs
					// in finally.
					DatabaseHelper.setTransactionSuccessful();

				} catch (Exception e) {
					Log.e("ScheduleCalendarDao", "addDocSchedule batch insert failed", e);
				} finally {
					DatabaseHelper.endTransaction();
				}
			}
		};
		DatabaseHelper.runable(run);
	}

	/**
	 * Writes the same columns as the batch insert, but for one row, through DatabaseHelper.insert
	 * directly, with no runnable and no transaction.
	 */
	public static void addDocSchedule(DocSchedule bean) {
		ContentValues values = new ContentValues();
		values.put("scheduleId", bean.getScheduleId());
		values.put("did", bean.getDid());
		values.put("docId", bean.getDocId());
		values.put("hosId", bean.getHosId());
		values.put("patId", bean.getPatId());
		values.put("scheduleTime", DateUtil.getTimeYMDHMS(bean.getScheduleTime()));
		values.put("schContent", bean.getSchContent());
		values.put("patName", bean.getPatName());
		values.put("sStatus", bean.getsStatus());
		values.put("pushDoc", bean.getPushDoc());
		values.put("pushPat", bean.getPushPat());
		values.put("head", bean.getPatFaceUrl());

		values.put("time", DateUtil.getTimeYMD(bean.getScheduleTime()));
		DatabaseHelper.insert("docSchedule", null, values);

	}

	/**
	 * Only the two push flags change; the other columns of the row with this scheduleId stay as
	 * stored.
	 */
	public static void changeDocSchedule(DocSchedule bean) {
		ContentValues values = new ContentValues();
		values.put("pushDoc", bean.getPushDoc());
		values.put("pushPat", bean.getPushPat());
		DatabaseHelper.update("docSchedule", values,
				"scheduleId =? ",
				new String[]{bean.getScheduleId()});
	}

	public static DocSchedule getDocSchedule(String key, String value) {
		// key is joined into the where clause as a column name, while value is bound as an
		// argument. Returns the first matching row, or null when there is no cursor or no match.
		Cursor cursor = DatabaseHelper.query("docSchedule", null, key + " =?", new String[]{value}, null, null, null);
		List<DocSchedule> scheduleList = null;
		DocSchedule schedule = null;
		if (cursor != null) {
			scheduleList = setBean(cursor);
			if (scheduleList.size() > 0) {
				schedule = scheduleList.get(0);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return schedule;
	}

	public static List<String> getTime(String time) {
		List<String> list = new ArrayList<String>();
		// time is wrapped in % on both sides, so it matches anywhere in the stored date-time text,
		// and any % or _ inside it also act as LIKE wildcards.
		Cursor cursor = DatabaseHelper.query("docSchedule", null, "scheduleTime like ? ", new String[]{"%" + time + "%"}, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String beginTime = cursor.getString(DocScheduleTab.I_TIME);
				list.add(beginTime);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}


	public static List<DocSchedule> getSchedule(String time) {
		List<DocSchedule> scheduleList = null;
		Cursor cursor = DatabaseHelper.query("docSchedule", null, "scheduleTime like ? ", new String[]{"%" + time + "%"}, null, null, null);
		// Returns null when the query gives no cursor, and an empty list when nothing matches.
		if (cursor != null) {
			scheduleList = setBean(cursor);
		}
		if (cursor != null) {
			cursor.close();
		}
		return scheduleList;
	}

	private static List<DocSchedule> setBean(Cursor cursor) {
		List<DocSchedule> scheduleList = new ArrayList<DocSchedule>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DocSchedule bean = new DocSchedule();
				bean.setScheduleId(cursor
						.getString(DocScheduleTab.I_scheduleId));
				// did and patId are stored as text and parsed back to long through NumberUtils;
				// docId is parsed to int with 0 as its default.
				bean.setDid(NumberUtils
						.getStringToLong(cursor.getString(DocScheduleTab.I_did)));
				bean.setDocId(NumberUtils.getIntDefault(cursor.getString(DocScheduleTab.I_docId),0));
				bean.setHosId(cursor.getString(DocScheduleTab.I_hosId));
				bean.setPatFaceUrl(cursor.getString(DocScheduleTab.I_HEAD));
				bean.setPatId(NumberUtils.getStringToLong(cursor
						.getString(DocScheduleTab.I_patId)));
				bean.setPatName(cursor.getString(DocScheduleTab.I_patName));
				bean.setPushDoc(cursor.getString(DocScheduleTab.I_pushDoc));
				bean.setPushPat(cursor.getString(DocScheduleTab.I_pushPat));
				bean.setSchContent(cursor.getString(DocScheduleTab.I_schContent));
				// The bean's time field takes the full scheduleTime column, not the date-only time
				// column.
				bean.time = cursor
						.getString(DocScheduleTab.I_scheduleTime);
				bean.setsStatus(cursor.getString(DocScheduleTab.I_sStatus));
				scheduleList.add(bean);
			}
			return scheduleList;
		} else {
			return scheduleList;
		}

	}

	public static int getCountSchedule() {
		int count = 0;
		// Counts rows by querying the whole table and reading the cursor size; returns 0 when no
		// cursor comes back.
		Cursor cursor = DatabaseHelper.query("docSchedule",
				null, null, null, null, null, null);
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	/**
	 * 删除该表所有数据
	 */
	public static void delteSchedule() {
		// A null where clause deletes every row in docSchedule.
		DatabaseHelper.delete("docSchedule", null,
				null);
	}

	/**
	 * 通过scheduleId删除数据
	 */
	public static void delteSchedule(String msgId) {
		DatabaseHelper.delete("docSchedule", "scheduleId =? ", new String[]{msgId});
	}

}
