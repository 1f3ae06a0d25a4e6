/*
 * Services of the server stand-in for area E2: health questionnaires, blood pressure and glucose
 * readings, smart triage (hospital guide). Tables (seed.json):
 * - pattests {testId, testTitle, enable ("1" listed)}.
 * - pattestquests {testId, questId ("1".."n" within the test, shown as the question's number),
 *   questGroup (never null), questOrder, questContent, optList [{optionId, optionVal, optionScore,
 *   optionOrder}]}.
 * - pattestresults {resultId, testId, questGroup, minScore, maxScore, resultText, resultContent,
 *   resultAdvice}.
 * - pattestanswers (written by appaddpattestanswer) {answerId, submitId, patId, testId, questGroup,
 *   answerScore, resultId, createTime (ms)}.
 *   Scoring: the app sends each group's total; each group gets the result of its test and group whose
 *   range minScore..maxScore holds the total (a total no range holds refuses the whole answer).
 *   The app shows the group with the highest total. The last result is the patient's latest
 *   submission of the test; none gives an error reply.
 * - bloodpressures {bpId, patId, sbp, dbp, bpTime (ms), remark}, bloodglucoses {bgId, patId, bg,
 *   bgType ("0" fasting, "1" after a meal), bgTime (ms), remark}: written by appaddpatbp/appaddpatbg.
 *   Lists (apppatbplist/apppatbglist): onlyDay "1" or "Y" gives every reading of the token user from
 *   startDate to endDate, newest first. Any other onlyDay (none, "N", "week", ...) gives the chart:
 *   one entry per calendar day from the day of startDate to the day of endDate, oldest first, holding
 *   the day's latest reading, or 0 at the day's 00:00 when there is none; glucose gives two entries a
 *   day, fasting ("0") then after a meal ("1"). Days are those of the server's time zone.
 * - dzparts {partId (= the code of the body picture's hot areas, assets *_fore.xml / *_rear.xml),
 *   partName, showOrder, sex ("0" both, "1" male, "2" female)}.
 * - dzsymptoms {symId, symName, partId, symInfo, symTip, symCrowd, symState, symMinage, symMaxage
 *   (null: no bound), sex ("0" both), depts [ksid of departments]}.
 * - dzsymmaps {symMapId, symId, mapSymName, partId, status, depts [ksid]}: symptoms that go with a
 *   symptom.
 *   Departments are those of table departments (BookingServices), with yymc of their hospital and
 *   deptFavId of the token user's favourites; a hosId that is a hospital's yyid keeps that hospital's
 *   ones (the app sends its device id, which is none). Recommended departments of chosen symptoms
 *   (appdzsymdeptlist) are those linked to any of them, the most often linked first.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HealthServices {

	static void register(StubServer s) {
		s.on("apppattestlist", HealthServices::tests);
		s.on("apppattestquestlist", c -> c.all(sorted(c.store.where("pattestquests", "testId", c.str("testId")), "questOrder")));
		s.on("appaddpattestanswer", HealthServices::answer);
		s.on("apppattestanswerinfo", HealthServices::lastAnswer);
		s.on("appaddpatbp", c -> add(c, "bloodpressures", "bpId", "bpTime", "sbp", "dbp"));
		s.on("appaddpatbg", c -> {
			if (!"0".equals(c.str("bgType")) && !"1".equals(c.str("bgType"))) {
				return c.error("1", "请选择空腹或餐后");
			}
			return add(c, "bloodglucoses", "bgId", "bgTime", "bg", "bgType");
		});
		s.on("apppatbplist", c -> readings(c, "bloodpressures", "bpTime", new String[] {null}, "sbp", "dbp"));
		s.on("apppatbglist", c -> readings(c, "bloodglucoses", "bgTime", new String[] {"0", "1"}, "bg"));
		s.on("appdzpartlist", HealthServices::parts);
		s.on("appdzsymptomlist", HealthServices::symptoms);
		s.on("appdzsymptommaplist", HealthServices::symptomMaps);
		s.on("appdzsymdeptlist", HealthServices::symptomDepartments);
	}

	static String str(Object o) {
		return o == null ? null : String.valueOf(o);
	}

	static long ms(Object o) {
		return Long.parseLong(str(o));
	}

	static String patient(Call c) {
		return str(c.user().get("yhid"));
	}

	static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, String field) {
		rows.sort(Comparator.comparingLong(r -> ms(r.get(field))));
		return rows;
	}

	/** A row without the fields the app is not sent. */
	static Map<String, Object> out(Map<String, Object> row, String... drop) {
		Map<String, Object> m = new LinkedHashMap<>(row);
		for (String k : drop) {
			m.remove(k);
		}
		return m;
	}

	// ---- questionnaires

	private static Object tests(Call c) {
		String pat = patient(c);
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> t : c.store.where("pattests", "enable", "1")) {
			Map<String, Object> m = out(t, "enable");
			Object last = null;
			for (Map<String, Object> a : c.store.where("pattestanswers", "testId", t.get("testId"))) {
				if (pat.equals(str(a.get("patId"))) && (last == null || ms(a.get("createTime")) > ms(last))) {
					last = a.get("createTime");
				}
			}
			m.put("lastAnswerTime", last);
			list.add(m);
		}
		return c.all(list);
	}

	@SuppressWarnings("unchecked")
	private static Object answer(Call c) {
		String pat = patient(c);
		String testId = c.str("testId");
		if (c.store.find("pattests", "testId", testId) == null) {
			return c.error("1", "问卷不存在");
		}
		Map<String, Object> scores = c.body.get("answerMap") instanceof Map ? (Map<String, Object>) c.body.get("answerMap") : null;
		if (scores == null || scores.isEmpty()) {
			return c.error("1", "请先答题");
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map.Entry<String, Object> e : scores.entrySet()) {
			long score = ms(e.getValue());
			Map<String, Object> result = null;
			for (Map<String, Object> r : c.store.where("pattestresults", "testId", testId)) {
				if (e.getKey().equals(r.get("questGroup")) && ms(r.get("minScore")) <= score && score <= ms(r.get("maxScore"))) {
					result = r;
				}
			}
			if (result == null) {
				return c.error("1", "“" + e.getKey() + "”的得分 " + score + " 没有对应的测评结果");
			}
			rows.add(Call.map("patId", pat, "testId", testId, "questGroup", e.getKey(), "answerScore", score,
					"resultId", result.get("resultId")));
		}
		List<Map<String, Object>> table = c.store.table("pattestanswers");
		Long submitId = c.store.nextId("pattestanswers", "submitId");
		long now = System.currentTimeMillis();
		for (Map<String, Object> r : rows) {
			r.put("answerId", c.store.nextId("pattestanswers", "answerId"));
			r.put("submitId", submitId);
			r.put("createTime", now);
			table.add(r);
		}
		return c.all(answers(c, rows));
	}

	private static Object lastAnswer(Call c) {
		String pat = patient(c);
		Map<String, Object> last = null;
		for (Map<String, Object> a : c.store.where("pattestanswers", "testId", c.str("testId"))) {
			if (pat.equals(str(a.get("patId"))) && (last == null || ms(a.get("submitId")) > ms(last.get("submitId")))) {
				last = a;
			}
		}
		if (last == null) {
			return c.error("1", "暂无测评结果，请先填写问卷");
		}
		return c.all(answers(c, c.store.where("pattestanswers", "submitId", last.get("submitId"))));
	}

	/** Answer rows with their results' texts. */
	private static List<Map<String, Object>> answers(Call c, List<Map<String, Object>> rows) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> a : rows) {
			Map<String, Object> m = out(a, "patId", "submitId");
			Map<String, Object> r = c.store.find("pattestresults", "resultId", a.get("resultId"));
			m.put("resultText", r.get("resultText"));
			m.put("resultContent", r.get("resultContent"));
			m.put("resultAdvice", r.get("resultAdvice"));
			list.add(m);
		}
		return list;
	}

	// ---- blood pressure and glucose

	/** Stores a reading of the token user: values[0..] are the fields sent, all required. */
	private static Object add(Call c, String table, String idField, String timeField, String... values) {
		Map<String, Object> row = Call.map(idField, c.store.nextId(table, idField), "patId", patient(c));
		for (String v : values) {
			if (!c.has(v)) {
				return c.error("1", "请输入测量值");
			}
			row.put(v, v.equals("bgType") ? c.str(v) : (Object) Double.valueOf(c.str(v)));
		}
		row.put(timeField, c.has(timeField) ? c.lng(timeField) : System.currentTimeMillis());
		row.put("remark", c.str("remark"));
		c.store.table(table).add(row);
		return c.obj(out(row, "patId"));
	}

	static Calendar day(long t) {
		Calendar d = Calendar.getInstance();
		d.setTimeInMillis(t);
		d.set(Calendar.HOUR_OF_DAY, 0);
		d.set(Calendar.MINUTE, 0);
		d.set(Calendar.SECOND, 0);
		d.set(Calendar.MILLISECOND, 0);
		return d;
	}

	/**
	 * The token user's readings (see the top): types are the values of bgType a chart day gets one
	 * entry each of ({null}: one entry, any type); zeros are the value fields of an empty day.
	 */
	private static Object readings(Call c, String table, String timeField, String[] types, String... zeros) {
		long end = c.has("endDate") ? c.lng("endDate") : System.currentTimeMillis();
		long start = c.has("startDate") ? c.lng("startDate") : day(end).getTimeInMillis() - 6 * 86400000L;
		List<Map<String, Object>> mine = sorted(c.store.where(table, "patId", patient(c)), timeField);
		List<Map<String, Object>> list = new ArrayList<>();
		if ("1".equals(c.str("onlyDay")) || "Y".equals(c.str("onlyDay"))) {
			for (Map<String, Object> r : mine) {
				if (start <= ms(r.get(timeField)) && ms(r.get(timeField)) <= end) {
					list.add(0, out(r, "patId"));
				}
			}
			return c.all(list);
		}
		for (Calendar d = day(start); !d.after(day(end)) && list.size() < 800; d.add(Calendar.DATE, 1)) {
			long from = d.getTimeInMillis();
			Calendar next = (Calendar) d.clone();
			next.add(Calendar.DATE, 1);
			for (String type : types) {
				Map<String, Object> entry = null;
				for (Map<String, Object> r : mine) {
					long t = ms(r.get(timeField));
					if (from <= t && t < next.getTimeInMillis() && (type == null || type.equals(r.get("bgType")))) {
						entry = out(r, "patId");
					}
				}
				if (entry == null) {
					entry = Call.map(timeField, from);
					for (String z : zeros) {
						entry.put(z, 0);
					}
					if (type != null) {
						entry.put("bgType", type);
					}
				}
				list.add(entry);
			}
		}
		return c.all(list);
	}

	// ---- smart triage

	private static boolean forSex(Map<String, Object> row, String sex) {
		String s = str(row.get("sex"));
		return s == null || "0".equals(s) || sex == null || s.equals(sex);
	}

	private static Object parts(Call c) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> p : sorted(new ArrayList<>(c.store.table("dzparts")), "showOrder")) {
			if (forSex(p, c.str("sex"))) {
				list.add(out(p, "sex"));
			}
		}
		return c.all(list);
	}

	private static Object symptoms(Call c) {
		Integer age = c.has("age") && c.str("age").matches("\\d{1,3}") ? c.num("age") : null;
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> s : c.store.where("dzsymptoms", "partId", c.str("partsId"))) {
			boolean young = age != null && s.get("symMinage") != null && age < ms(s.get("symMinage"));
			boolean old = age != null && s.get("symMaxage") != null && age > ms(s.get("symMaxage"));
			if (forSex(s, c.str("sex")) && !young && !old) {
				list.add(out(s, "sex", "depts"));
			}
		}
		return c.all(list);
	}

	/** The departments of these ksids, in order, kept to hospital hosId when that is one. */
	private static List<Map<String, Object>> departments(Call c, List<Object> ksids) {
		boolean oneHospital = c.has("hosId") && c.store.find("hospitals", "yyid", c.str("hosId")) != null;
		Map<String, Object> user = c.userOrNull();
		List<Map<String, Object>> list = new ArrayList<>();
		for (Object ksid : ksids) {
			Map<String, Object> d = c.store.find("departments", "ksid", ksid);
			if (d == null || oneHospital && !c.str("hosId").equals(str(d.get("yyid")))) {
				continue;
			}
			Map<String, Object> m = new LinkedHashMap<>(d);
			m.put("yymc", c.store.find("hospitals", "yyid", d.get("yyid")).get("yymc"));
			m.put("deptFavId", null);
			for (Map<String, Object> f : user == null ? new ArrayList<Map<String, Object>>() : c.store.where("favorites", "patId", user.get("yhid"))) {
				if ("4".equals(str(f.get("collectType"))) && str(ksid).equals(str(f.get("objId")))) {
					m.put("deptFavId", str(f.get("id")));
				}
			}
			list.add(m);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> depts(Map<String, Object> row) {
		return row.get("depts") instanceof List ? (List<Object>) row.get("depts") : new ArrayList<Object>();
	}

	private static Object symptomMaps(Call c) {
		Map<String, Object> sym = c.store.find("dzsymptoms", "symId", c.str("symId"));
		if (sym == null) {
			return c.error("1", "症状不存在");
		}
		List<Map<String, Object>> maps = new ArrayList<>();
		for (Map<String, Object> m : c.store.where("dzsymmaps", "symId", sym.get("symId"))) {
			maps.add(out(m, "depts"));
		}
		Map<String, Object> r = c.ok();
		r.put("deptList", departments(c, depts(sym)));
		r.put("dzSymList", maps);
		return r;
	}

	private static Object symptomDepartments(Call c) {
		Map<Object, Integer> hits = new LinkedHashMap<>();
		for (String id : (c.has("symMapIds") ? c.str("symMapIds") : "").split(",")) {
			Map<String, Object> m = c.store.find("dzsymmaps", "symMapId", id.trim());
			for (Object ksid : m == null ? new ArrayList<Object>() : depts(m)) {
				hits.merge(str(ksid), 1, Integer::sum);
			}
		}
		List<Object> ksids = new ArrayList<>(hits.keySet());
		ksids.sort(Comparator.comparingInt(k -> -hits.get(k)));
		return c.all(departments(c, ksids));
	}
}
