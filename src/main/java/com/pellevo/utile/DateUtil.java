package com.pellevo.utile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show and send them. Text forms: day "yyyy-MM-dd", full "yyyy-MM-dd
 * HH:mm:ss", minute "yyyy-MM-dd HH:mm". A null Date formats as "" (or the given default).
 * Booking days ("hyrq", "yyrq", "visitdate") may be "yyyyMMdd" or "yyyy-MM-dd".
 */
public class DateUtil {

	private static final String YMD = "yyyy-MM-dd";
	private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
	private static final String YMDHM = "yyyy-MM-dd HH:mm";
	/** What stringToDate reads, tried in this order; the whole text must match. */
	private static final String[] PARSE = {YMDHMS, YMDHM, YMD, "yyyyMMdd"};
	private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

	private static String format(Date date, String pattern, String def) {
		if (date == null) {
			return def;
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static String getTimeYMD(Date date) {
		return format(date, YMD, "");
	}

	public static String getTimeYMD(Date date, String def) {
		return format(date, YMD, def);
	}

	public static String getTimeYMDHMS(Date date) {
		return format(date, YMDHMS, "");
	}

	public static String getTimeYMDHMS(Date date, String def) {
		return format(date, YMDHMS, def);
	}

	public static String getTimeYMDHM(Date date) {
		return format(date, YMDHM, "");
	}

	/** "MM-dd HH:mm" */
	public static String getTimeMDHM(Date date) {
		return format(date, "MM-dd HH:mm", "");
	}

	/** "HH:mm" */
	public static String getTimeHM(Date date) {
		return format(date, "HH:mm", "");
	}

	/** The day as a heading: "yyyy年MM月dd日". */
	public static String getTimeYMDStr(Date date) {
		return format(date, "yyyy年MM月dd日", "");
	}

	/** Today, "yyyy-MM-dd". */
	public static String getDate() {
		return getTimeYMD(new Date());
	}

	/** Now, "HH:mm". */
	public static String getNewTime() {
		return getTimeHM(new Date());
	}

	/** Now, "yyyy-MM-dd HH:mm". */
	public static String getTime() {
		return getTimeYMDHM(new Date());
	}

	/**
	 * How long ago: under a minute (or in the future) "刚刚", under an hour "N分钟前", under a day
	 * "N小时前", the calendar day before "昨天 HH:mm", earlier this year "MM-dd HH:mm", else
	 * "yyyy-MM-dd". "" for null.
	 */
	public static String friendlyFormat(Date date) throws ParseException {
		if (date == null) {
			return "";
		}
		Date now = new Date();
		long diff = now.getTime() - date.getTime();
		if (diff < 60 * 1000L) {
			return "刚刚";
		}
		if (diff < 60 * 60 * 1000L) {
			return diff / (60 * 1000L) + "分钟前";
		}
		if (diff < 24 * 60 * 60 * 1000L) {
			return diff / (60 * 60 * 1000L) + "小时前";
		}
		if (clearZero(date).getTime() == addDays(clearZero(now), -1).getTime()) {
			return "昨天 " + getTimeHM(date);
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int year = c.get(Calendar.YEAR);
		c.setTime(now);
		if (year == c.get(Calendar.YEAR)) {
			return getTimeMDHM(date);
		}
		return getTimeYMD(date);
	}

	public static Date addDays(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	/** Same day of month that many months on (the month's last day when it has fewer days). */
	public static Date addMonths(Date date, int months) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MONTH, months);
		return c.getTime();
	}

	/** 00:00:00.000 of that day. */
	public static Date clearZero(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/** 23:59:59.999 of that day. */
	public static Date maxValue(Date date) {
		return new Date(addDays(clearZero(date), 1).getTime() - 1);
	}

	public static int getHour(Date date) {
		return field(date, Calendar.HOUR_OF_DAY);
	}

	public static int getMin(Date date) {
		return field(date, Calendar.MINUTE);
	}

	/** Day of the month, 1..31. */
	public static int getDay(Date date) {
		return field(date, Calendar.DAY_OF_MONTH);
	}

	/** "周一" .. "周日". */
	public static String getWeekOfDay(Date date) {
		return "周" + WEEK[field(date, Calendar.DAY_OF_WEEK) - 1];
	}

	/** Weekday number of a schedule (xqxh: 1 Monday .. 7 Sunday, 0 also Sunday) as "一".."日". */
	public static String getTextWeek(int xqxh) {
		if (xqxh < 0 || xqxh > 7) {
			return "";
		}
		return WEEK[xqxh % 7];
	}

	private static int field(Date date, int field) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(field);
	}

	/**
	 * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" (the hour may have one digit, as the time
	 * picker gives it), "yyyy-MM-dd", "yyyyMMdd" or epoch milliseconds; null for anything else.
	 */
	public static Date stringToDate(String text) {
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		text = text.trim();
		if (text.matches("\\d{10,}")) {
			return new Date(Long.parseLong(text));
		}
		for (String pattern : PARSE) {
			SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
			f.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date d = f.parse(text, pos);
			if (d != null && pos.getIndex() == text.length()) {
				return d;
			}
		}
		return null;
	}

	/** 00:00 of a booking day ("yyyyMMdd" or "yyyy-MM-dd"); null when it isn't one. */
	public static Date stringDayToDate4(String day) {
		Date d = stringToDate(day);
		if (d == null || day.trim().length() > 10) {
			return null;
		}
		return clearZero(d);
	}

	/** A booking day "yyyyMMdd" as "yyyy-MM-dd"; other text comes back as it is ("" for null). */
	public static String convertString(String day) {
		if (day == null) {
			return "";
		}
		Date d = stringDayToDate4(day);
		return d == null ? day : getTimeYMD(d);
	}

	/** The weekday of a booking day, "星期一".."星期日"; "" when it isn't a day. */
	public static String dayForWeek2(String day) {
		Date d = stringDayToDate4(day);
		return d == null ? "" : "星期" + WEEK[field(d, Calendar.DAY_OF_WEEK) - 1];
	}

	/** Whether the booking day is over (before today); false when it isn't a day. */
	public static boolean isPass2(String day) {
		Date d = stringDayToDate4(day);
		return d != null && d.before(clearZero(new Date()));
	}

	/**
	 * Date picker starting at the day in the text ("yyyy-MM-dd"; today when null or not a day).
	 * The chosen day is written as "yyyy-MM-dd" into the view's text and its tag.
	 */
	public static void getTime(Activity activity, TextView view, String initial) {
		Date d = stringDayToDate4(initial);
		showPicker(activity, view, d == null ? new Date() : d);
	}

	/** Date picker starting at year y, month m (1-12), day d; today when y is 0. */
	public static void getTime(Activity activity, TextView view, int y, int m, int d) {
		Date start = new Date();
		if (y != 0) {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(y, Math.max(m, 1) - 1, Math.max(d, 1));
			start = c.getTime();
		}
		showPicker(activity, view, start);
	}

	private static void showPicker(Activity activity, final TextView view, Date start) {
		Calendar c = Calendar.getInstance();
		c.setTime(start);
		new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int year, int month, int day) {
				String text = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
				view.setText(text);
				view.setTag(text);
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}
}
