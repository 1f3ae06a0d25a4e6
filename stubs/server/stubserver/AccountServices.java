/*
 * Services of the server stand-in for area B: account, favourites, my orders, medical records,
 * schedule. Tables:
 * - users {yhid, yhxm, yhxb (男/女), yhtp, sjhm, zjhm, birthday (ms), password, pushId, yyid (the
 *   bound hospital, optional)}; replies never carry the password.
 * - captchas {mobile, type, code, numid, patid, hosid}: the last code per phone and type. No SMS can
 *   be sent: a text code stays here, and the reply carries none. An order's image code (type "2",
 *   mode "1") comes back as a base64 PNG of it. A code is used up by the request it was asked for.
 * - favorites {id, patId, collectType ("1" hospital, "2" doctor, "3" article, "4" department),
 *   objId, hosId, deptId}: the list fills each one from tables hospitals (yyid), doctors (ysid),
 *   articles (ghArticleId) and departments (ksid + yyid). Other lists show the token user's
 *   favourite id (favHosId, docFavId, deptFavId, artFavId) as the id of the matching row here.
 * - orders (made by apporderregister, see BookingServices): listed by hzid, newest first; cancelling
 *   an active one sets ddzt 3 and gives its slot back.
 * - medicalinfos {mInfoId, patId, mType, mDate, mInfo, mImg, regTime, patName, docName}: a record
 *   with a docName was written by a doctor and can't be deleted by the patient.
 * - schedules {scheduleId, patId, scheduleTime (ms), schContent, patName, pushPat ("0" remind),
 *   patFaceUrl}; a repeated entry is stored as repeatCount rows in all, one
 *   interval apart.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class AccountServices {

	static void register(StubServer s) {
		s.on("appcaptcha", AccountServices::captcha);
		s.on("appregister", AccountServices::register);
		s.on("applogin", AccountServices::login);
		s.on("appfindpwd", AccountServices::findPwd);
		s.on("appresetpwd", AccountServices::resetPwd);
		s.on("appmodperinfo", AccountServices::modifyInfo);
		s.on("appuserpushid", c -> {
			c.user().put("pushId", c.str("pushId"));
			return c.ok();
		});
		s.on("appuserfavoritelist", AccountServices::favorites);
		s.on("appuserfavoriteadd", AccountServices::addFavorite);
		s.on("appuserfavoritedelete", c -> {
			Map<String, Object> fav = owned(c, "favorites", "id", c.str("id"), "patId");
			c.store.table("favorites").remove(fav);
			return c.ok();
		});
		s.on("appuserorderlist", c -> {
			List<Map<String, Object>> rows = c.store.where("orders", "hzid", c.user().get("yhid"));
			rows.sort(Comparator.comparing((Map<String, Object> r) -> num(r.get("ddid"))).reversed());
			return c.all(rows);
		});
		s.on("appuserordercancel", AccountServices::cancelOrder);
		s.on("appusermedicallist", c -> {
			List<Map<String, Object>> rows = c.store.where("medicalinfos", "patId", c.user().get("yhid"));
			rows.sort(Comparator.comparing((Map<String, Object> r) -> num(r.get("mDate"))));
			return c.all(rows);
		});
		s.on("appusermedicaladd", AccountServices::addCase);
		s.on("appusermedicaldelete", c -> {
			Map<String, Object> row = owned(c, "medicalinfos", "mInfoId", c.str("mInfoId"), "patId");
			if (row.get("docName") != null) {
				return c.error("1", "医生填写的病历不能删除");
			}
			c.store.table("medicalinfos").remove(row);
			return c.ok();
		});
		s.on("appuserschedulelist", c -> {
			List<Map<String, Object>> rows = c.store.where("schedules", "patId", c.user().get("yhid"));
			rows.sort(Comparator.comparing((Map<String, Object> r) -> num(r.get("scheduleTime"))));
			return c.list(rows);
		});
		s.on("appuserscheduleadd", AccountServices::addSchedule);
	}

	private static final Random RANDOM = new Random();

	static long num(Object o) {
		return o == null || "".equals(o) ? 0 : Long.parseLong(String.valueOf(o));
	}

	/** The user row as replies carry it: everything but the password. */
	private static Map<String, Object> shown(Map<String, Object> user) {
		Map<String, Object> u = new LinkedHashMap<>(user);
		u.remove("password");
		return u;
	}

	/** The row of table whose key is value and which belongs to the token user (owner field). */
	private static Map<String, Object> owned(Call c, String table, String key, String value, String owner) {
		Map<String, Object> row = c.store.find(table, key, value);
		if (row == null || !String.valueOf(row.get(owner)).equals(String.valueOf(c.user().get("yhid")))) {
			throw c.refuse("1", "记录不存在");
		}
		return row;
	}

	/** The token user, who must be the patId the request names. */
	private static Map<String, Object> self(Call c) {
		Map<String, Object> u = c.user();
		if (c.has("patId") && !c.str("patId").equals(String.valueOf(u.get("yhid")))) {
			throw c.refuse("1", "无权操作");
		}
		return u;
	}

	private static Object captcha(Call c) throws Exception {
		String mobile = c.str("mobile"), type = c.str("type");
		boolean known = c.store.find("users", "sjhm", mobile) != null;
		if ("1".equals(type) && known) {
			return c.error("1", "该手机号已注册");
		}
		if ("4".equals(type) && !known) {
			return c.error("1", "该手机号未注册");
		}
		if ("2".equals(type)) {
			self(c);
		}
		String code = String.valueOf(1000 + RANDOM.nextInt(9000));
		List<Map<String, Object>> rows = c.store.table("captchas");
		rows.removeIf(r -> String.valueOf(mobile).equals(String.valueOf(r.get("mobile"))) && type.equals(r.get("type")));
		rows.add(Call.map("mobile", mobile, "type", type, "code", code, "numid", c.str("numid"), "patid", c.str("patid"),
				"hosid", c.str("hosid")));
		return "1".equals(c.str("mode")) ? c.obj(Call.map("captcha", image(code))) : c.ok();
	}

	/** Uses up the phone's last code of this type; false when the code is not that one. */
	static boolean takeCode(Call c, String mobile, String type, String code) {
		for (Map<String, Object> r : c.store.table("captchas")) {
			if (String.valueOf(mobile).equals(String.valueOf(r.get("mobile"))) && type.equals(r.get("type"))) {
				if (!String.valueOf(r.get("code")).equals(code)) {
					return false;
				}
				c.store.table("captchas").remove(r);
				return true;
			}
		}
		return false;
	}

	private static Object register(Call c) {
		String mobile = c.str("mobileno");
		if (c.store.find("users", "sjhm", mobile) != null) {
			return c.error("1", "该手机号已注册");
		}
		if (!takeCode(c, mobile, "1", c.str("captcha"))) {
			return c.error("1", "验证码错误");
		}
		c.store.table("users").add(Call.map("yhid", c.store.nextId("users", "yhid"), "yhxm", mobile, "yhxb", "", "yhtp", "",
				"sjhm", mobile, "zjhm", "", "password", c.str("pwd")));
		return c.ok();
	}

	private static Object login(Call c) {
		Map<String, Object> user = c.store.find("users", "sjhm", c.str("mobileno"));
		if (user == null) {
			return c.error("1", "该手机号未注册");
		}
		if (!String.valueOf(user.get("password")).equals(c.str("pwd"))) {
			return c.error("1", "密码错误");
		}
		Map<String, Object> r = c.ok();
		r.put("token", c.store.issueToken(user));
		r.put("yhxx", shown(user));
		r.put("hos", user.get("yyid") == null ? null : c.store.find("hospitals", "yyid", user.get("yyid")));
		return r;
	}

	private static Object findPwd(Call c) {
		Map<String, Object> user = c.store.find("users", "sjhm", c.str("mobileno"));
		if (user == null) {
			return c.error("1", "该手机号未注册");
		}
		if (!takeCode(c, c.str("mobileno"), "4", c.str("captcha"))) {
			return c.error("1", "验证码错误");
		}
		user.put("password", c.str("pwd"));
		return c.ok();
	}

	private static Object resetPwd(Call c) {
		Map<String, Object> user = self(c);
		if (!String.valueOf(user.get("password")).equals(c.str("oldPwd"))) {
			return c.error("1", "原密码错误");
		}
		user.put("password", c.str("newPwd"));
		return c.ok();
	}

	private static Object modifyInfo(Call c) throws Exception {
		Map<String, Object> user = self(c);
		Map<String, Object> other = c.store.find("users", "sjhm", c.str("mobileno"));
		if (other != null && other != user) {
			return c.error("1", "该手机号已被使用");
		}
		user.put("yhxm", c.str("name"));
		user.put("yhxb", c.str("sex"));
		user.put("birthday", c.has("birthday") ? new SimpleDateFormat("yyyy-MM-dd").parse(c.str("birthday")).getTime() : null);
		user.put("zjhm", c.str("zjhm"));
		user.put("sjhm", c.str("mobileno"));
		if (c.has("faceUrl")) {
			user.put("yhtp", c.str("faceUrl"));
		}
		Map<String, Object> r = c.ok();
		r.put("yhxx", shown(user));
		return r;
	}

	private static final String[][] TARGETS = {{"hospitals", "yyid"}, {"doctors", "ysid"}, {"articles", "ghArticleId"},
			{"departments", "ksid"}};

	private static Object favorites(Call c) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> fav : c.store.where("favorites", "patId", self(c).get("yhid"))) {
			String[] t = TARGETS[Integer.parseInt(String.valueOf(fav.get("collectType"))) - 1];
			Map<String, Object> obj = new LinkedHashMap<>();
			for (Map<String, Object> row : c.store.where(t[0], t[1], fav.get("objId"))) {
				if (fav.get("hosId") == null || row.get("yyid") == null || String.valueOf(fav.get("hosId")).equals(String.valueOf(row.get("yyid")))) {
					obj.putAll(row);
					break;
				}
			}
			obj.putIfAbsent(t[1], fav.get("objId"));
			if (fav.get("hosId") != null) {
				obj.putIfAbsent("yyid", fav.get("hosId"));
			}
			if (fav.get("deptId") != null) {
				obj.putIfAbsent("ksid", fav.get("deptId"));
			}
			Map<String, Object> hos = c.store.find("hospitals", "yyid", obj.get("yyid"));
			if (hos != null && obj.get("yymc") == null) {
				obj.put("yymc", hos.get("yymc"));
			}
			if (obj.get("ksmc") == null && obj.get("ksid") != null) {
				List<String> names = new ArrayList<>();
				for (String ksid : String.valueOf(obj.get("ksid")).split(",")) {
					Map<String, Object> dept = c.store.find("departments", "ksid", ksid.trim());
					if (dept != null) {
						names.add(String.valueOf(dept.get("ksmc")));
					}
				}
				obj.put("ksmc", String.join("、", names));
			}
			list.add(Call.map("id", fav.get("id"), "collectType", fav.get("collectType"), "ysxm", obj.get("ysxm"),
					"yymc", obj.get("yymc"), "ksmc", obj.get("ksmc"), "obj", obj));
		}
		return c.all(list);
	}

	private static Object addFavorite(Call c) {
		Object patId = self(c).get("yhid");
		String type = c.str("type");
		if (!type.matches("[1-4]") || !c.has("id")) {
			return c.error("1", "参数错误");
		}
		for (Map<String, Object> fav : c.store.where("favorites", "patId", patId)) {
			if (type.equals(fav.get("collectType")) && c.str("id").equals(String.valueOf(fav.get("objId")))
					&& String.valueOf(c.str("hosId")).equals(String.valueOf(fav.get("hosId")))) {
				return c.obj(Call.map("id", fav.get("id"), "collectType", type));
			}
		}
		Long id = c.store.nextId("favorites", "id");
		c.store.table("favorites").add(Call.map("id", id, "patId", patId, "collectType", type, "objId", c.str("id"),
				"hosId", c.has("hosId") ? c.str("hosId") : null, "deptId", c.has("deptId") ? c.str("deptId") : null));
		return c.obj(Call.map("id", id, "collectType", type));
	}

	private static Object cancelOrder(Call c) {
		Map<String, Object> order = owned(c, "orders", "ddid", c.str("ddid"), "hzid");
		if (num(order.get("ddzt")) != 0) {
			return c.error("1", "该预约已取消");
		}
		order.put("ddzt", 3);
		BookingServices.freeSlot(c.store, order);
		return c.ok();
	}

	private static Object addCase(Call c) throws Exception {
		Map<String, Object> user = self(c);
		if (!String.valueOf(c.str("mType")).matches("MZ|JY|CF|FY|JC") || (!c.has("mInfo") && !c.has("mImg"))) {
			return c.error("1", "参数错误");
		}
		long now = System.currentTimeMillis();
		Map<String, Object> row = Call.map("mInfoId", String.valueOf(c.store.nextId("medicalinfos", "mInfoId")), "patId",
				user.get("yhid"), "mType", c.str("mType"), "mDate",
				c.has("mDate") ? new SimpleDateFormat("yyyy-MM-dd").parse(c.str("mDate")).getTime() : now, "mInfo",
				c.str("mInfo"), "mImg", c.str("mImg"), "regTime", now, "patName", user.get("yhxm"));
		c.store.table("medicalinfos").add(row);
		return c.obj(row);
	}

	private static Object addSchedule(Call c) throws Exception {
		Map<String, Object> user = self(c);
		if (!c.has("schContent") || !c.has("scheduleTime")) {
			return c.error("1", "参数错误");
		}
		String repeat = c.has("repeat") ? c.str("repeat") : "";
		int count = repeat.isEmpty() ? 1 : c.num("repeatCount") == null ? 1 : c.num("repeatCount");
		if (!repeat.matches("|[123]D|1W|1M") || count < 1 || count > 99) {
			return c.error("1", "重复设置错误");
		}
		Calendar start = Calendar.getInstance();
		start.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(c.str("scheduleTime")));
		List<Map<String, Object>> made = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			Calendar time = (Calendar) start.clone();
			if (!repeat.isEmpty()) {
				int field = repeat.endsWith("D") ? Calendar.DATE : repeat.endsWith("W") ? Calendar.WEEK_OF_YEAR : Calendar.MONTH;
				time.add(field, (repeat.charAt(0) - '0') * i);
			}
			Map<String, Object> row = Call.map("scheduleId", String.valueOf(c.store.nextId("schedules", "scheduleId")),
					"patId", user.get("yhid"), "scheduleTime", time.getTimeInMillis(), "schContent", c.str("schContent"),
					"patName", user.get("yhxm"), "pushPat", "1".equals(c.str("pushPat")) ? "1" : "0", "patFaceUrl", user.get("yhtp"));
			c.store.table("schedules").add(row);
			made.add(row);
		}
		return c.all(made);
	}

	/** A 4-digit code drawn as a base64 PNG (a 3x5 dot font, no fonts needed). */
	private static String image(String code) throws Exception {
		String[] font = {"75557", "26227", "71747", "71717", "55711", "74717", "74757", "71111", "75757", "75717"};
		int dot = 6, w = code.length() * 4 * dot + dot, h = 7 * dot;
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				img.setRGB(x, y, 0xF2F2F2);
			}
		}
		for (int i = 0; i < code.length(); i++) {
			String glyph = font[code.charAt(i) - '0'];
			for (int row = 0; row < 5; row++) {
				int bits = glyph.charAt(row) - '0';
				for (int col = 0; col < 3; col++) {
					if ((bits >> (2 - col) & 1) == 1) {
						for (int dx = 0; dx < dot; dx++) {
							for (int dy = 0; dy < dot; dy++) {
								img.setRGB(dot + (i * 4 + col) * dot + dx, dot + row * dot + dy, 0x203060);
							}
						}
					}
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}
}
