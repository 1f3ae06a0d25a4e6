/*
 * Services of the server stand-in for area C: hospitals, departments, doctors, sessions, booking,
 * ratings, hospital feedback. Tables (seed.json):
 * - hospitals {yyid, yymc, yydjmc, yydz, yytp, gkdh, yyms (HTML), cityCode (GB/T 2260 city code, as
 *   in the app's locality.db)}.
 * - departments {ksid (number, unique), yyid, ksmc, bzksid (GB department code), kstp, ksms,
 *   deptCode/deptName (the group it is listed under), tsks ("1" featured), tsksmc (its tag)}.
 * - doctors {ysid, yyid, ksid (comma list of departments), ysxm ("普通号" = the department's general
 *   clinic), ysxb, yszc, ysxl, goodat, ysjs, ystp, qrcodeUrl, did (doctor-platform id, 0 = none),
 *   isRecommend ("1" = recommended specialist)}.
 * - sessions {yypbid, ysid, ksid, yyid, day (days from today), ampm ("1" AM, "2" PM, "3" evening),
 *   ghf (fee, yuan), count, start ("HHmm"), step (minutes), taken (numbers booked by others)}; only
 *   sessions from tomorrow on are offered. Their numbered time slots live in table
 *   - slots {yyhyid (yypbid-n), yypbid, hyxh (1..count), qhsj ("HHmm"), hyzt ("0" free, "1" taken)},
 *   made from the sessions at start. A session's remaining count is its number of free slots.
 * - orders (written by apporderregister; AccountServices lists and cancels them) {ddid, hzid (yhid),
 *   yyid, yymc, ksid, ksmc, ysid, ysxm, yyrq ("yyyy-MM-dd"), sxwbz ("0" morning, "1" afternoon or
 *   evening), qhmm (pick-up code), ddzt (0 active, 3 cancelled), pjzt (null until rated), money,
 *   yypbid, yyhyid, hyxh, qhsj, ampm}. Cancelling gives the slot back: BookingServices.freeSlot.
 * - ratings {rateId, patId, hzxm, orderId, hosId, deptId, did, docId, rateManner, rateEffect,
 *   rateCost (1-5), rateContent, rateTime (ms)}: listed newest first by doctor (docId, else did) or
 *   by hospital; userRate holds the integer averages and the count.
 * - hosadvices {id, hosId, patId, content, time}.
 * Read from other areas: captchas (AccountServices: the order's code, type "2", asked for the same
 * slot), favorites (favHosId/deptFavId/docFavId of the token user), docpatients {patId, docId
 * (ysid), status "0" asked / "1" accepted} (docPatStatus; "2" when there is no row).
 * A slot can be booked once; a booking needs the captcha last issued to the user for that slot.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class BookingServices {

	static void register(StubServer s) {
		makeSlots(s.store);
		s.on("apphoslist", BookingServices::hospitals);
		s.on("apphosinfo", c -> {
			Map<String, Object> hos = hospital(c, c.str("hosId"));
			return hos == null ? c.error("1", "医院不存在") : c.obj(hos);
		});
		s.on("appdeptlistv2", BookingServices::departmentGroups);
		s.on("apprecommendinfolist", BookingServices::recommended);
		s.on("appdoclistv2", BookingServices::doctors);
		s.on("appdocinfo", c -> {
			Map<String, Object> doc = c.store.find("doctors", "ysid", c.str("docId"));
			return doc == null ? c.error("1", "医生不存在") : c.obj(doctorVo(c, doc));
		});
		s.on("appdocschemelist", c -> c.all(schemes(c, c.store.find("doctors", "ysid", c.str("docid")), c.str("orgid"))));
		s.on("appnumlist", BookingServices::slots);
		s.on("apporderregister", BookingServices::order);
		s.on("appuserratelist", BookingServices::ratings);
		s.on("apphosadviceadd", BookingServices::advice);
	}

	private static final Random RANDOM = new Random();

	static String str(Object o) {
		return o == null ? null : String.valueOf(o);
	}

	static int num(Object o) {
		return o == null || "".equals(o) ? 0 : Integer.parseInt(String.valueOf(o));
	}

	/** The numbered slots of every session, taken ones marked. */
	private static void makeSlots(Store store) {
		List<Map<String, Object>> slots = store.table("slots");
		for (Map<String, Object> ses : store.table("sessions")) {
			Calendar t = Calendar.getInstance();
			String start = str(ses.get("start"));
			t.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start.substring(0, 2)));
			t.set(Calendar.MINUTE, Integer.parseInt(start.substring(2, 4)));
			List<?> taken = ses.get("taken") instanceof List ? (List<?>) ses.get("taken") : new ArrayList<Object>();
			for (int n = 1; n <= num(ses.get("count")); n++) {
				slots.add(Call.map("yyhyid", ses.get("yypbid") + "-" + n, "yypbid", str(ses.get("yypbid")), "hyxh", n,
						"qhsj", new SimpleDateFormat("HHmm").format(t.getTime()), "hyzt", taken.contains(n) ? "1" : "0"));
				t.add(Calendar.MINUTE, num(ses.get("step")));
			}
		}
	}

	/** Gives a cancelled order's slot back to its session. */
	static void freeSlot(Store store, Map<String, Object> order) {
		Map<String, Object> slot = store.find("slots", "yyhyid", order.get("yyhyid"));
		if (slot != null) {
			slot.put("hyzt", "0");
		}
	}

	/** The token user's favourite id of (type, objId), or null. */
	private static Object favId(Call c, String type, Object objId) {
		Map<String, Object> user = c.userOrNull();
		if (user == null) {
			return null;
		}
		for (Map<String, Object> f : c.store.where("favorites", "patId", user.get("yhid"))) {
			if (type.equals(str(f.get("collectType"))) && str(objId).equals(str(f.get("objId")))) {
				return f.get("id");
			}
		}
		return null;
	}

	private static Map<String, Object> hospital(Call c, String yyid) {
		Map<String, Object> row = c.store.find("hospitals", "yyid", yyid);
		if (row == null) {
			return null;
		}
		Map<String, Object> hos = new LinkedHashMap<>(row);
		hos.put("favHosId", favId(c, "1", yyid));
		return hos;
	}

	private static Object hospitals(Call c) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> h : c.store.where("hospitals", "cityCode", c.str("cityCode"))) {
			if (!c.has("key") || str(h.get("yymc")).contains(c.str("key"))) {
				list.add(hospital(c, str(h.get("yyid"))));
			}
		}
		return c.all(list);
	}

	private static Map<String, Object> department(Call c, Map<String, Object> d) {
		Map<String, Object> m = new LinkedHashMap<>(d);
		m.put("yymc", c.store.find("hospitals", "yyid", d.get("yyid")).get("yymc"));
		Object fav = favId(c, "4", d.get("ksid"));
		m.put("deptFavId", fav == null ? null : str(fav));
		return m;
	}

	/** The hospital's departments under their groups, in seed order. */
	private static Object departmentGroups(Call c) {
		Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
		Map<String, Object> hos = c.store.find("hospitals", "yyid", c.str("hosId"));
		if (hos == null) {
			return c.error("1", "医院不存在");
		}
		for (Map<String, Object> d : c.store.where("departments", "yyid", c.str("hosId"))) {
			Map<String, Object> g = groups.computeIfAbsent(str(d.get("deptCode")), k -> Call.map("deptCode", k, "deptName",
					d.get("deptName"), "hosid", hos.get("yyid"), "hosName", hos.get("yymc"), "department",
					new ArrayList<Object>()));
			@SuppressWarnings("unchecked")
			List<Object> list = (List<Object>) g.get("department");
			list.add(department(c, d));
		}
		return c.all(new ArrayList<>(groups.values()));
	}

	private static Object recommended(Call c) {
		List<Map<String, Object>> list = new ArrayList<>();
		if ("2".equals(c.str("type"))) {
			for (Map<String, Object> d : c.store.where("departments", "yyid", c.str("hosId"))) {
				if ("1".equals(d.get("tsks"))) {
					list.add(department(c, d));
				}
			}
		} else if ("3".equals(c.str("type"))) {
			for (Map<String, Object> d : c.store.where("doctors", "yyid", c.str("hosId"))) {
				if ("1".equals(d.get("isRecommend"))) {
					list.add(doctorVo(c, d));
				}
			}
		} else {
			return c.error("1", "参数错误");
		}
		return c.all(list);
	}

	private static boolean inDept(Map<String, Object> doc, String ksid) {
		return ("," + doc.get("ksid") + ",").contains("," + ksid + ",");
	}

	/** Doctors of a hospital's department; needScheme "Y": only those with a free slot ahead. */
	private static Object doctors(Call c) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> d : c.store.where("doctors", "yyid", c.str("hosId"))) {
			if (c.has("deptId") && !inDept(d, c.str("deptId"))) {
				continue;
			}
			Map<String, Object> vo = doctorVo(c, d);
			if ("Y".equals(c.str("needScheme")) && !hasFree(vo)) {
				continue;
			}
			list.add(vo);
		}
		return c.has("page") ? c.list(list) : c.all(list);
	}

	@SuppressWarnings("unchecked")
	private static boolean hasFree(Map<String, Object> vo) {
		Map<String, Object> doc = ((List<Map<String, Object>>) vo.get("yyysList")).get(0);
		for (Map<String, Object> s : (List<Map<String, Object>>) doc.get("pbxxList")) {
			if (num(s.get("swsyhy")) + num(s.get("xwsyhy")) + num(s.get("wssyhy")) > 0) {
				return true;
			}
		}
		return false;
	}

	/** A doctor as DoctorVo: docInfo (platform did, null without) and the hospital entry. */
	static Map<String, Object> doctorVo(Call c, Map<String, Object> doc) {
		Map<String, Object> e = new LinkedHashMap<>(doc);
		e.put("yymc", c.store.find("hospitals", "yyid", doc.get("yyid")).get("yymc"));
		List<String> names = new ArrayList<>();
		for (String ksid : str(doc.get("ksid")).split(",")) {
			names.add(str(c.store.find("departments", "ksid", ksid).get("ksmc")));
		}
		e.put("ksmc", String.join(",", names));
		Map<String, Object> user = c.userOrNull();
		String status = "2";
		for (Map<String, Object> r : c.store.where("docpatients", "docId", doc.get("ysid"))) {
			if (user != null && str(user.get("yhid")).equals(str(r.get("patId")))) {
				status = str(r.get("status"));
			}
		}
		e.put("docPatStatus", status);
		e.put("docFavId", favId(c, "2", doc.get("ysid")));
		e.put("pbxxList", schemes(c, doc, str(doc.get("yyid"))));
		List<Object> entries = new ArrayList<>();
		entries.add(e);
		return Call.map("docInfo", num(doc.get("did")) == 0 ? null : Call.map("did", doc.get("did")), "yyysList", entries);
	}

	private static Calendar dayOf(Map<String, Object> ses) {
		Calendar d = Calendar.getInstance();
		d.add(Calendar.DAY_OF_MONTH, num(ses.get("day")));
		return d;
	}

	private static List<Map<String, Object>> freeSlots(Call c, Object yypbid) {
		List<Map<String, Object>> free = new ArrayList<>();
		for (Map<String, Object> slot : c.store.where("slots", "yypbid", yypbid)) {
			if ("0".equals(slot.get("hyzt"))) {
				free.add(slot);
			}
		}
		return free;
	}

	/**
	 * The doctor's sessions at the hospital from tomorrow on, by date and half-day: one row per
	 * session, whose counts tell the app its half-day (AM: sw*, PM: xwhy > 0, evening: wssyhy > 0,
	 * so an evening without free slots is left out).
	 */
	private static List<Map<String, Object>> schemes(Call c, Map<String, Object> doc, String yyid) {
		List<Map<String, Object>> list = new ArrayList<>();
		if (doc == null) {
			return list;
		}
		Map<String, Object> hos = c.store.find("hospitals", "yyid", yyid);
		for (Map<String, Object> ses : c.store.where("sessions", "ysid", doc.get("ysid"))) {
			if (num(ses.get("day")) < 1 || !str(ses.get("yyid")).equals(yyid)) {
				continue;
			}
			int total = num(ses.get("count")), free = freeSlots(c, ses.get("yypbid")).size();
			String ampm = str(ses.get("ampm"));
			if ("3".equals(ampm) && free == 0) {
				continue;
			}
			Calendar d = dayOf(ses);
			Map<String, Object> r = Call.map("yypbid", str(ses.get("yypbid")), "pbid", Long.valueOf(str(ses.get("yypbid"))), "ysid",
					str(doc.get("ysid")), "ksid", str(ses.get("ksid")), "ksmc",
					c.store.find("departments", "ksid", ses.get("ksid")).get("ksmc"), "hyrq",
					new SimpleDateFormat("yyyyMMdd").format(d.getTime()), "xqxh",
					(d.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1, "ghf", ses.get("ghf"), "yyid", yyid, "yymc",
					hos.get("yymc"), "ysxm", doc.get("ysxm"), "yszc", doc.get("yszc"), "ysxb", doc.get("ysxb"));
			r.put("swhy", "1".equals(ampm) ? total : 0);
			r.put("swsyhy", "1".equals(ampm) ? free : 0);
			r.put("xwhy", "2".equals(ampm) ? total : 0);
			r.put("xwsyhy", "2".equals(ampm) ? free : 0);
			r.put("wssyhy", "3".equals(ampm) ? free : 0);
			r.put("ampm", ampm);
			list.add(r);
		}
		list.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get("hyrq"))).thenComparing(r -> str(r.get("ampm"))));
		return list;
	}

	/** The session a request names, when its date and half-day match; else null. */
	private static Map<String, Object> session(Call c, String yypbid, String date, String ampm) {
		Map<String, Object> ses = c.store.find("sessions", "yypbid", yypbid);
		if (ses == null || num(ses.get("day")) < 1 || !str(ses.get("ampm")).equals(ampm)
				|| !new SimpleDateFormat("yyyyMMdd").format(dayOf(ses).getTime()).equals(date)) {
			return null;
		}
		return ses;
	}

	private static Object slots(Call c) {
		if (session(c, c.str("schid"), c.str("schdate"), c.str("ampm")) == null) {
			return c.error("1", "排班不存在");
		}
		List<Map<String, Object>> list = c.store.where("slots", "yypbid", c.str("schid"));
		list.sort(Comparator.comparing(r -> num(r.get("hyxh"))));
		return c.all(list);
	}

	private static Object order(Call c) {
		Map<String, Object> user = c.user();
		if (!str(user.get("yhid")).equals(c.str("patid"))) {
			return c.error("1", "无权操作");
		}
		Map<String, Object> cap = null;
		for (Map<String, Object> r : c.store.where("captchas", "mobile", user.get("sjhm"))) {
			if ("2".equals(str(r.get("type")))) {
				cap = r;
			}
		}
		if (cap == null || !str(cap.get("code")).equals(c.str("captcha")) || !str(cap.get("numid")).equals(c.str("numid"))) {
			return c.error("1", "验证码错误");
		}
		c.store.table("captchas").remove(cap);
		Map<String, Object> ses = session(c, c.str("schid"), c.str("visitdate"), c.str("ampm"));
		Map<String, Object> slot = c.store.find("slots", "yyhyid", c.str("numid"));
		if (ses == null || slot == null || !str(slot.get("yypbid")).equals(c.str("schid"))) {
			return c.error("1", "号源不存在");
		}
		if (!"0".equals(slot.get("hyzt"))) {
			return c.error("1", "该号源已被预约");
		}
		for (Map<String, Object> o : c.store.where("orders", "hzid", user.get("yhid"))) {
			if (num(o.get("ddzt")) == 0 && str(o.get("yypbid")).equals(c.str("schid"))) {
				return c.error("1", "您已预约该时段");
			}
		}
		slot.put("hyzt", "1");
		Map<String, Object> doc = c.store.find("doctors", "ysid", ses.get("ysid"));
		c.store.table("orders").add(Call.map("ddid", c.store.nextId("orders", "ddid"), "hzid", user.get("yhid"), "yyid",
				str(ses.get("yyid")), "yymc", c.store.find("hospitals", "yyid", ses.get("yyid")).get("yymc"), "ksid",
				str(ses.get("ksid")), "ksmc", c.store.find("departments", "ksid", ses.get("ksid")).get("ksmc"), "ysid",
				doc.get("ysid"), "ysxm", doc.get("ysxm"), "yyrq",
				new SimpleDateFormat("yyyy-MM-dd").format(dayOf(ses).getTime()), "sxwbz",
				"1".equals(c.str("ampm")) ? "0" : "1", "qhmm", String.valueOf(100000 + RANDOM.nextInt(900000)), "ddzt", 0,
				"pjzt", null, "money", str(ses.get("ghf")), "yypbid", str(ses.get("yypbid")), "yyhyid",
				slot.get("yyhyid"), "hyxh", slot.get("hyxh"), "qhsj", slot.get("qhsj"), "ampm", c.str("ampm")));
		return c.ok();
	}

	/** Ratings of a doctor (docId, else did) or of a hospital, newest first, a page at a time. */
	private static Object ratings(Call c) {
		List<Map<String, Object>> rows;
		if (num(c.str("docId")) != 0) {
			rows = c.store.where("ratings", "docId", c.str("docId"));
		} else if (num(c.str("did")) != 0) {
			rows = c.store.where("ratings", "did", c.str("did"));
		} else {
			rows = c.store.where("ratings", "hosId", c.str("hosId"));
		}
		rows.sort(Comparator.comparing((Map<String, Object> r) -> Long.parseLong(str(r.get("rateTime")))).reversed());
		int manner = 0, effect = 0, cost = 0;
		for (Map<String, Object> r : rows) {
			manner += num(r.get("rateManner"));
			effect += num(r.get("rateEffect"));
			cost += num(r.get("rateCost"));
		}
		int n = Math.max(1, rows.size());
		Map<String, Object> reply = c.list(rows);
		reply.put("userRate", Call.map("rateManner", manner / n, "rateEffect", effect / n, "rateCost", cost / n,
				"rateCount", rows.size()));
		return reply;
	}

	private static Object advice(Call c) {
		Map<String, Object> user = c.user();
		if (!str(user.get("yhid")).equals(c.str("patId"))) {
			return c.error("1", "无权操作");
		}
		if (c.store.find("hospitals", "yyid", c.str("hosId")) == null || !c.has("content")) {
			return c.error("1", "参数错误");
		}
		c.store.table("hosadvices").add(Call.map("id", c.store.nextId("hosadvices", "id"), "hosId", c.str("hosId"),
				"patId", user.get("yhid"), "content", c.str("content"), "time", System.currentTimeMillis()));
		return c.ok();
	}
}
