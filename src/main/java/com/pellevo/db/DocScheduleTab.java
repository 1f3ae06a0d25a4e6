package com.pellevo.db;

/**
 * The local copy of the schedule list (table docSchedule). ScheduleCalendarDao reads whole rows by
 * these indexes, so they follow the column order of CREATE_TABLE.
 */
public class DocScheduleTab {

	public static final String TABLE_NAME = "docSchedule";

	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
			+ " (scheduleId TEXT, did TEXT, docId TEXT, hosId TEXT, patId TEXT, scheduleTime TEXT,"
			+ " schContent TEXT, patName TEXT, sStatus TEXT, pushDoc TEXT, pushPat TEXT, head TEXT, time TEXT)";

	public static final int I_scheduleId = 0;
	public static final int I_did = 1;
	public static final int I_docId = 2;
	public static final int I_hosId = 3;
	public static final int I_patId = 4;
	public static final int I_scheduleTime = 5;
	public static final int I_schContent = 6;
	public static final int I_patName = 7;
	public static final int I_sStatus = 8;
	public static final int I_pushDoc = 9;
	public static final int I_pushPat = 10;
	public static final int I_HEAD = 11;
	public static final int I_TIME = 12;
}
