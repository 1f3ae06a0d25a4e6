/*
 * Checks by example the DateUtil and JsonUtile helpers the app's screens use: parsing and printing
 * dates, whole-day and month ranges, weekday names, relative times and typed list replies. Each
 * case compares fixed input with expected text, except the cases that are measured from the
 * current clock.
 */
package com.pellevo.utile;

import static org.junit.Assert.*;

import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Date;

/** The date and JSON rules the screens rest on. */
@RunWith(AppTestRunner.class)
public class UtilRulesTest {

	/** Readings entered as "today + picker time" and schedules read back from the cache. */
	@Test
	public void stringToDateReadsTheAppsForms() {
		// A one-digit hour is accepted and seconds default to zero, so "7:30" prints back as
		// 07:30:00.
		assertEquals("2024-05-01 07:30:00", DateUtil.getTimeYMDHMS(DateUtil.stringToDate("2024-05-01 7:30")));
		// Cut to whole seconds, because the printed form keeps no milliseconds and the round trip
		// would otherwise differ.
		Date d = new Date(1714530000000L / 1000 * 1000);
		assertEquals(d, DateUtil.stringToDate(DateUtil.getTimeYMDHMS(d)));
		// Parsing is strict: trailing text, month 13 and null all give null rather than a shifted
		// date.
		assertNull(DateUtil.stringToDate("2024-05-01 7:30 junk"));
		assertNull(DateUtil.stringToDate("2024-13-01"));
		assertNull(DateUtil.stringToDate(null));
	}

	/** The chart ranges: whole days, months clamped to the month's end. */
	@Test
	public void dayAndMonthRanges() {
		Date d = DateUtil.stringToDate("2024-03-31 15:20");
		// 15:20 on 31 March, cleared to midnight and moved back six days, gives 25 March, which
		// makes a seven-day span ending on that day.
		assertEquals("2024-03-25 00:00:00", DateUtil.getTimeYMDHMS(DateUtil.addDays(DateUtil.clearZero(d), -6)));
		assertEquals(DateUtil.addDays(DateUtil.clearZero(d), 1).getTime() - 1, DateUtil.maxValue(d).getTime());
		// 31 March minus one month clamps to 29 February, since 2024 is a leap year.
		assertEquals("2024-02-29", DateUtil.getTimeYMD(DateUtil.addMonths(d, -1)));
		assertEquals("周日", DateUtil.getWeekOfDay(d));
		assertEquals("", DateUtil.getTimeYMD(null));
		assertEquals("null", DateUtil.getTimeYMDHMS(null, "null"));
	}

	/** Booking days come as yyyyMMdd or yyyy-MM-dd. */
	@Test
	public void bookingDays() {
		assertEquals("2024-05-01", DateUtil.convertString("20240501"));
		assertEquals("星期三", DateUtil.dayForWeek2("20240501"));
		assertEquals("星期三", DateUtil.dayForWeek2("2024-05-01"));
		assertEquals("", DateUtil.dayForWeek2("soon"));
		assertEquals("一", DateUtil.getTextWeek(1));
		assertEquals("日", DateUtil.getTextWeek(7));
		assertTrue(DateUtil.isPass2(DateUtil.getTimeYMD(DateUtil.addDays(new Date(), -1))));
		assertFalse(DateUtil.isPass2(DateUtil.getDate()));
		assertFalse(DateUtil.isPass2(null));
	}

	@Test
	public void friendlyFormat() throws Exception {
		long now = System.currentTimeMillis();
		// Each case sits a second past its mark, so the expected count still holds while the clock
		// moves on: 5 minutes 1 second reads as 5 minutes.
		assertEquals("刚刚", DateUtil.friendlyFormat(new Date(now - 30000)));
		assertEquals("5分钟前", DateUtil.friendlyFormat(new Date(now - 5 * 60000 - 1000)));
		assertEquals("3小时前", DateUtil.friendlyFormat(new Date(now - 3 * 3600000 - 1000)));
		assertEquals("2001-02-03", DateUtil.friendlyFormat(DateUtil.stringToDate("2001-02-03 10:00")));
		assertEquals("", DateUtil.friendlyFormat(null));
	}

	/** Lists come typed, with unknown keys skipped and dates as epoch ms; bad text gives null. */
	@Test
	public void jsonListReplies() {
		// The extra and more keys match no field and are skipped, and hotTime, given in epoch ms,
		// becomes a Date.
		ObjectListResult<HosNewsVo> r = JsonUtile.json2Obj("{\"code\":\"0\",\"extra\":1,\"list\":"
				+ "[{\"newsTitle\":\"t\",\"hotTime\":1714530000000,\"more\":{}}]}", ObjectListResult.class, HosNewsVo.class);
		assertEquals("0", r.getCode());
		HosNewsVo n = r.getList().get(0);
		assertEquals("t", n.getNewsTitle());
		assertEquals(1714530000000L, n.getHotTime().getTime());
		assertNull(JsonUtile.json2Obj("<html>", ObjectListResult.class, HosNewsVo.class));
		assertNull(JsonUtile.json2Obj(null, HosNewsVo.class));
	}
}
