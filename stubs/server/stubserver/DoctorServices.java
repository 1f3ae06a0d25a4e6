/*
 * Services of the server stand-in for area D: doctors' articles, my doctors, rating a visit, the
 * doctors' patient groups, online consultations and the chat with a doctor. Tables (seed.json):
 * - articles {ghArticleId, ghDocinfoId (the doctor's did), ghHosId, ghArticleTitle, ghArticleTime
 *   ("yyyy-MM-dd"), ghArticleContent (HTML), ghArticleCount (reads, a number as text)}.
 * - docpatients {dpid, patId, docId (ysid), did, hosId, status ("1" accepted), yhxm, yhxb, faceUrl,
 *   birthday, cityAreaId, regInfo, regTime (ms)}: a patient's doctors (BookingServices reads
 *   docPatStatus from it).
 * - docpatfriends {fid, did, docId, hosId}: one patient group per doctor, made when first opened;
 *   its members are the doctor's accepted patients, newest first.
 * - docpatposts {postId, fid, patId, postTitle, postContent, postImg, isEss, isTop ("Y"/"N"),
 *   postTime (ms)} and docpatreplies {replyId, postId, patId, replyContent, replyTime (ms)}; names
 *   and faces come from users.
 * - consults {consultId, patId, did, docId, hosId, deptId, deptCode, consultContent, consultImg,
 *   consultTime, replyTime (ms)} and consultreplies {replyId, consultId, patId (a patient's reply)
 *   or docId (a doctor's, replyType "1"), replyContent, replyTime (ms)}.
 * - gbdepts {deptCode, deptName}: the standard departments of platform consultations (codes as the
 *   departments' bzksid).
 * - messages {msgId, patId, did, docId, hosId, msgSource ("U" patient, "D" doctor), msgType (T, P,
 *   A), msgContent (text or file URL), msgLength (s), sentTime (ms)}: the chat.
 * Ratings go to BookingServices' table ratings, and the rated order (orders) gets pjzt 1.
 * The doctor's side: no doctor app exists, so (1) a request to become a doctor's patient is
 * accepted at once (status "1"), and (2) doctors never write by themselves: doctors' chat messages
 * and consultation replies are only those in the seed data.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DoctorServices {

	static void register(StubServer s) {
		s.on("appdocarticlelist", DoctorServices::articles);
		s.on("appdocarticleinfo", DoctorServices::article);
		s.on("appdocpatadd", DoctorServices::addDoctor);
		s.on("appmydoclist", DoctorServices::myDoctors);
		s.on("appuserratesave", DoctorServices::rate);
		s.on("appdocPatPostList", DoctorServices::groupPosts);
		s.on("appaddDocPatPost", DoctorServices::addPost);
		s.on("appdocPatPostInfo", DoctorServices::post);
		s.on("appaddDocPatPostReply", DoctorServices::replyPost);
		s.on("appconsultlist", DoctorServices::consults);
		s.on("appconsultsave", DoctorServices::addConsult);
		s.on("appconsultsavegb", DoctorServices::addConsult);
		s.on("appconsultinfo", DoctorServices::consult);
		s.on("appconsultreplysave", DoctorServices::replyConsult);
		s.on("appgbdeptList", c -> c.all(c.store.table("gbdepts")));
		s.on("appdialoguelist", DoctorServices::dialogue);
		s.on("appdialoguesave", DoctorServices::say);
	}

	private static String str(Object o) {
		return o == null ? null : String.valueOf(o);
	}

	private static long lng(Object o) {
		return o == null || "".equals(o) || "null".equals(o) ? 0 : Long.parseLong(String.valueOf(o));
	}

	private static boolean same(Object a, Object b) {
		return String.valueOf(a).equals(String.valueOf(b));
	}

	/** The token user, who must be the patient the request names. */
	private static Map<String, Object> self(Call c, String patField) {
		Map<String, Object> user = c.user();
		if (!same(user.get("yhid"), c.str(patField))) {
			throw c.refuse("1", "无权操作");
		}
		return user;
	}

	/** Page numbers below 1 (the doctor's page asks for page 0) mean the first page. */
	private static Map<String, Object> page(Call c, List<?> rows) {
		if (c.has("page") && c.num("page") < 1) {
			c.body.put("page", 1);
		}
		return c.list(rows);
	}

	private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String time) {
		rows.sort(Comparator.comparing((Map<String, Object> r) -> lng(r.get(time))).reversed());
		return rows;
	}

	private static Map<String, Object> doctorOfDid(Call c, Object did) {
		return lng(did) == 0 ? null : c.store.find("doctors", "did", did);
	}

	// ---- articles

	private static Object articles(Call c) {
		List<Map<String, Object>> rows = c.store.where("articles", "ghDocinfoId", c.str("ghDocinfoId"));
		rows.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get("ghArticleTime")))
				.thenComparing(r -> lng(r.get("ghArticleId"))).reversed());
		return page(c, rows);
	}

	private static Object article(Call c) {
		Map<String, Object> row = c.store.find("articles", "ghArticleId", c.str("ghArticleId"));
		if (row == null) {
			return c.error("1", "文章不存在");
		}
		row.put("ghArticleCount", String.valueOf(lng(row.get("ghArticleCount")) + 1));
		Map<String, Object> a = new LinkedHashMap<>(row);
		Map<String, Object> user = c.userOrNull();
		if (user != null) {
			for (Map<String, Object> f : c.store.where("favorites", "patId", user.get("yhid"))) {
				if ("3".equals(str(f.get("collectType"))) && same(f.get("objId"), row.get("ghArticleId"))) {
					a.put("artFavId", str(f.get("id")));
				}
			}
		}
		Map<String, Object> reply = c.ok();
		reply.put("info", a);
		return reply;
	}

	// ---- my doctors

	private static Object addDoctor(Call c) {
		Map<String, Object> user = self(c, "patId");
		Map<String, Object> doc = c.store.find("doctors", "ysid", c.str("docId"));
		if (doc == null || lng(doc.get("did")) == 0) {
			return c.error("1", "该医生未开通私人服务");
		}
		for (Map<String, Object> r : c.store.where("docpatients", "patId", user.get("yhid"))) {
			if (same(r.get("docId"), doc.get("ysid"))) {
				return c.error("1", "已申请过该医生");
			}
		}
		if (!c.has("yhxm") || !c.has("birthday")) {
			return c.error("1", "请填写姓名和出生日期");
		}
		c.store.table("docpatients").add(Call.map("dpid", c.store.nextId("docpatients", "dpid"), "patId",
				user.get("yhid"), "docId", doc.get("ysid"), "did", doc.get("did"), "hosId", doc.get("yyid"), "status", "1",
				"yhxm", c.str("yhxm"), "yhxb", c.str("yhxb"), "faceUrl", c.str("faceUrl"), "birthday", c.str("birthday"),
				"cityAreaId", c.str("cityAreaId"), "regInfo", c.str("regInfo"), "regTime", System.currentTimeMillis()));
		Map<String, Object> reply = c.ok();
		reply.put("list", new ArrayList<Object>());
		return reply;
	}

	private static Object myDoctors(Call c) {
		Map<String, Object> user = self(c, "patId");
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> r : newestFirst(c.store.where("docpatients", "patId", user.get("yhid")), "regTime")) {
			Map<String, Object> doc = c.store.find("doctors", "ysid", r.get("docId"));
			if (doc != null && (!c.has("docPatStatus") || same(r.get("status"), c.str("docPatStatus")))) {
				Map<String, Object> vo = BookingServices.doctorVo(c, doc);
				vo.put("docInfo", Call.map("did", lng(doc.get("did"))));
				list.add(vo);
			}
		}
		return c.all(list);
	}

	// ---- rating a visit

	private static Object rate(Call c) {
		Map<String, Object> user = self(c, "patId");
		Map<String, Object> order = c.store.find("orders", "ddid", c.str("orderId"));
		if (order == null || !same(order.get("hzid"), user.get("yhid"))) {
			return c.error("1", "预约不存在");
		}
		if (lng(order.get("ddzt")) != 0 || new SimpleDateFormat("yyyy-MM-dd").format(new Date()).compareTo(str(order.get("yyrq"))) < 0) {
			return c.error("1", "就诊后才能评价");
		}
		if (same(order.get("pjzt"), 1) || c.store.find("ratings", "orderId", order.get("ddid")) != null) {
			return c.error("1", "该预约已评价");
		}
		int[] score = new int[4];
		String[] names = {"rateManner", "rateEffect", "rateEnvironment", "rateGuide"};
		for (int i = 0; i < 4; i++) {
			score[i] = c.has(names[i]) ? c.num(names[i]) : 0;
		}
		for (int n : score) {
			if (n < 1 || n > 5) {
				return c.error("1", "请为每一项评分");
			}
		}
		if (!c.has("rateContent")) {
			return c.error("1", "请填写评价内容");
		}
		Map<String, Object> doc = c.store.find("doctors", "ysid", order.get("ysid"));
		// No "cost" score is asked for: the hospital's two scores (environment, guidance) stand for it.
		c.store.table("ratings").add(Call.map("rateId", c.store.nextId("ratings", "rateId"), "patId", user.get("yhid"),
				"hzxm", user.get("yhxm"), "orderId", order.get("ddid"), "hosId", order.get("yyid"), "deptId",
				lng(order.get("ksid")), "did", doc == null ? 0 : lng(doc.get("did")), "docId", lng(order.get("ysid")),
				"rateManner", score[0], "rateEffect", score[1], "rateCost", Math.round((score[2] + score[3]) / 2f),
				"rateContent", c.str("rateContent"), "rateTime", System.currentTimeMillis()));
		order.put("pjzt", 1);
		return c.ok();
	}

	// ---- patient groups

	private static Map<String, Object> person(Call c, Object patId) {
		Map<String, Object> u = c.store.find("users", "yhid", patId);
		return u == null ? new LinkedHashMap<>() : u;
	}

	private static Map<String, Object> postVo(Call c, Map<String, Object> p) {
		Map<String, Object> vo = new LinkedHashMap<>(p);
		Map<String, Object> u = person(c, p.get("patId"));
		vo.put("userName", u.get("yhxm"));
		vo.put("userSex", u.get("yhxb"));
		vo.put("userFaceUrl", u.get("yhtp"));
		vo.put("replyCount", c.store.where("docpatreplies", "postId", p.get("postId")).size());
		return vo;
	}

	private static Object groupPosts(Call c) {
		Map<String, Object> doc = doctorOfDid(c, c.str("did"));
		if (doc == null) {
			return c.error("1", "该医生未开通患友会");
		}
		Map<String, Object> group = c.store.find("docpatfriends", "did", doc.get("did"));
		if (group == null) {
			group = Call.map("fid", String.valueOf(c.store.nextId("docpatfriends", "fid")), "did", lng(doc.get("did")),
					"docId", lng(doc.get("ysid")), "hosId", doc.get("yyid"));
			c.store.table("docpatfriends").add(group);
		}
		List<Map<String, Object>> members = new ArrayList<>();
		for (Map<String, Object> r : newestFirst(c.store.where("docpatients", "docId", doc.get("ysid")), "regTime")) {
			if ("1".equals(str(r.get("status")))) {
				Map<String, Object> u = person(c, r.get("patId"));
				members.add(Call.map("patId", r.get("patId"), "docId", r.get("docId"), "did", r.get("did"), "hzxm",
						u.get("yhxm"), "faceUrl", u.get("yhtp"), "status", r.get("status")));
			}
		}
		List<Map<String, Object>> posts = newestFirst(c.store.where("docpatposts", "fid", group.get("fid")), "postTime");
		posts.sort(Comparator.comparing((Map<String, Object> p) -> !"Y".equals(p.get("isTop"))));
		int ess = 0;
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> p : posts) {
			ess += "Y".equals(p.get("isEss")) ? 1 : 0;
			rows.add(postVo(c, p));
		}
		Map<String, Object> reply = page(c, rows);
		Map<String, Object> friend = new LinkedHashMap<>(group);
		friend.put("memCount", members.size());
		friend.put("postCount", posts.size());
		friend.put("essPostCount", ess);
		reply.put("docPatFriend", friend);
		reply.put("docPatient", members);
		return reply;
	}

	private static Object addPost(Call c) {
		Map<String, Object> user = self(c, "patId");
		if (c.store.find("docpatfriends", "fid", c.str("fid")) == null) {
			return c.error("1", "患友会不存在");
		}
		if (!c.has("postTitle") || !c.has("postContent")) {
			return c.error("1", "请填写标题和内容");
		}
		c.store.table("docpatposts").add(Call.map("postId", c.store.nextId("docpatposts", "postId"), "fid", c.str("fid"),
				"patId", user.get("yhid"), "postTitle", c.str("postTitle"), "postContent", c.str("postContent"), "postImg",
				c.str("postImg"), "isEss", "N", "isTop", "N", "postTime", System.currentTimeMillis()));
		return c.ok();
	}

	private static Object post(Call c) {
		Map<String, Object> p = c.store.find("docpatposts", "postId", c.str("postId"));
		if (p == null) {
			return c.error("1", "帖子不存在");
		}
		List<Map<String, Object>> replies = new ArrayList<>();
		List<Map<String, Object>> rows = c.store.where("docpatreplies", "postId", p.get("postId"));
		rows.sort(Comparator.comparing(r -> lng(r.get("replyTime"))));
		for (Map<String, Object> r : rows) {
			Map<String, Object> u = person(c, r.get("patId"));
			Map<String, Object> vo = new LinkedHashMap<>(r);
			vo.put("replyUserName", u.get("yhxm"));
			vo.put("replyUserFaceUrl", u.get("yhtp"));
			replies.add(vo);
		}
		Map<String, Object> reply = c.ok();
		reply.put("info", postVo(c, p));
		reply.put("list", replies);
		return reply;
	}

	private static Object replyPost(Call c) {
		Map<String, Object> user = self(c, "patId");
		Map<String, Object> p = c.store.find("docpatposts", "postId", c.str("postId"));
		if (p == null || !same(p.get("fid"), c.str("fid"))) {
			return c.error("1", "帖子不存在");
		}
		if (!c.has("content")) {
			return c.error("1", "请填写回复内容");
		}
		c.store.table("docpatreplies").add(Call.map("replyId", c.store.nextId("docpatreplies", "replyId"), "postId",
				p.get("postId"), "patId", user.get("yhid"), "replyContent", c.str("content"), "replyTime",
				System.currentTimeMillis()));
		return c.ok();
	}

	// ---- consultations

	private static Map<String, Object> consultVo(Call c, Map<String, Object> row) {
		Map<String, Object> vo = new LinkedHashMap<>(row);
		Map<String, Object> u = person(c, row.get("patId"));
		vo.put("patName", u.get("yhxm"));
		vo.put("patFaceUrl", u.get("yhtp"));
		vo.put("patSex", u.get("yhxb"));
		Map<String, Object> dept = lng(row.get("deptId")) == 0 ? null : c.store.find("departments", "ksid", row.get("deptId"));
		vo.put("deptName", dept == null ? null : dept.get("ksmc"));
		Map<String, Object> gb = row.get("deptCode") == null ? null : c.store.find("gbdepts", "deptCode", row.get("deptCode"));
		vo.put("gbDeptName", gb == null ? null : gb.get("deptName"));
		vo.put("replyCount", c.store.where("consultreplies", "consultId", row.get("consultId")).size());
		return vo;
	}

	private static final String[] CONSULT_FILTERS = {"patId", "hosId", "deptId", "deptCode", "did", "docId"};

	/** The consultations matching every filter the request fills in (by its type), newest first. */
	private static Object consults(Call c) {
		if (c.has("type") && !"PA PH PDP PG PS PD DD".contains(c.str("type"))) {
			return c.error("1", "参数错误");
		}
		if ("PS".equals(c.str("type"))) {
			self(c, "patId");
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> row : newestFirst(new ArrayList<>(c.store.table("consults")), "consultTime")) {
			boolean match = true;
			for (String f : CONSULT_FILTERS) {
				if (c.has(f) && !"0".equals(c.str(f)) && !same(row.get(f), c.str(f))) {
					match = false;
				}
			}
			if (match) {
				rows.add(consultVo(c, row));
			}
		}
		return page(c, rows);
	}

	/** appconsultsave: to a hospital (or one of its departments) or a doctor; appconsultsavegb: by standard department. */
	private static Object addConsult(Call c) {
		Map<String, Object> user = self(c, "patId");
		boolean gb = "appconsultsavegb".equals(c.str("service"));
		if (gb ? c.store.find("gbdepts", "deptCode", c.str("deptCode")) == null
				: c.store.find("hospitals", "yyid", c.str("hosId")) == null) {
			return c.error("1", gb ? "请选择科室" : "医院不存在");
		}
		if (!c.has("consultContent") && !c.has("consultImg")) {
			return c.error("1", "请填写咨询内容");
		}
		long now = System.currentTimeMillis();
		Map<String, Object> row = Call.map("consultId", c.store.nextId("consults", "consultId"), "patId", user.get("yhid"),
				"did", c.has("did") ? c.lng("did") : null, "docId", c.num("docId"), "hosId", c.str("hosId"), "deptId",
				c.num("deptId"), "deptCode", c.str("deptCode"), "consultContent", c.str("consultContent"), "consultImg",
				c.str("consultImg"), "consultTime", now, "replyTime", now);
		c.store.table("consults").add(row);
		return c.obj(consultVo(c, row));
	}

	private static Object consult(Call c) {
		Map<String, Object> row = c.store.find("consults", "consultId", c.str("consultId"));
		if (row == null) {
			return c.error("1", "咨询不存在");
		}
		List<Map<String, Object>> replies = new ArrayList<>();
		List<Map<String, Object>> rows = c.store.where("consultreplies", "consultId", row.get("consultId"));
		rows.sort(Comparator.comparing(r -> lng(r.get("replyTime"))));
		for (Map<String, Object> r : rows) {
			Map<String, Object> vo = new LinkedHashMap<>(r);
			if ("1".equals(str(r.get("replyType")))) {
				Map<String, Object> doc = c.store.find("doctors", "ysid", r.get("docId"));
				Map<String, Object> dept = c.store.find("departments", "ksid", str(doc.get("ksid")).split(",")[0]);
				vo.put("replyName", doc.get("ysxm"));
				vo.put("replyFaceUrl", doc.get("ystp"));
				vo.put("sex", doc.get("ysxb"));
				vo.put("docTitle", doc.get("yszc"));
				vo.put("docDeptName", dept == null ? null : dept.get("ksmc"));
			} else {
				Map<String, Object> u = person(c, r.get("patId"));
				vo.put("replyName", u.get("yhxm"));
				vo.put("replyFaceUrl", u.get("yhtp"));
				vo.put("sex", u.get("yhxb"));
			}
			replies.add(vo);
		}
		Map<String, Object> reply = page(c, replies);
		reply.put("userConsultForm", consultVo(c, row));
		return reply;
	}

	private static Object replyConsult(Call c) {
		Map<String, Object> user = c.user();
		Map<String, Object> row = c.store.find("consults", "consultId", c.str("consultId"));
		if (row == null) {
			return c.error("1", "咨询不存在");
		}
		if (!c.has("content")) {
			return c.error("1", "请填写回复内容");
		}
		long now = System.currentTimeMillis();
		c.store.table("consultreplies").add(Call.map("replyId", c.store.nextId("consultreplies", "replyId"), "consultId",
				row.get("consultId"), "patId", user.get("yhid"), "replyType", "0", "replyContent", c.str("content"),
				"replyTime", now));
		row.put("replyTime", now);
		return c.ok();
	}

	// ---- chat

	/** The token user's accepted relation with the doctor the request names. */
	private static Map<String, Object> relation(Call c) {
		Map<String, Object> user = self(c, "patId");
		for (Map<String, Object> r : c.store.where("docpatients", "patId", user.get("yhid"))) {
			if ((same(r.get("docId"), c.str("docId")) || same(r.get("did"), c.str("did"))) && "1".equals(str(r.get("status")))) {
				return r;
			}
		}
		throw c.refuse("1", "该医生还不是您的医生");
	}

	/** Page 1 holds the newest messages; each page is given oldest first. */
	private static Object dialogue(Call c) {
		Map<String, Object> rel = relation(c);
		Map<String, Object> u = person(c, rel.get("patId"));
		Map<String, Object> doc = c.store.find("doctors", "ysid", rel.get("docId"));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> m : c.store.where("messages", "patId", rel.get("patId"))) {
			if (same(m.get("docId"), rel.get("docId"))) {
				Map<String, Object> vo = new LinkedHashMap<>(m);
				vo.put("patName", u.get("yhxm"));
				vo.put("patFaceUrl", u.get("yhtp"));
				vo.put("docName", doc.get("ysxm"));
				vo.put("docFaceUrl", doc.get("ystp"));
				rows.add(vo);
			}
		}
		rows.sort(Comparator.comparing((Map<String, Object> m) -> lng(m.get("sentTime")))
				.thenComparing(m -> lng(m.get("msgId"))).reversed());
		Map<String, Object> reply = page(c, rows);
		@SuppressWarnings("unchecked")
		List<Object> list = (List<Object>) reply.get("list");
		Collections.reverse(list);
		return reply;
	}

	private static Object say(Call c) {
		Map<String, Object> rel = relation(c);
		String type = c.str("msgType");
		if (!"T".equals(type) && !"P".equals(type) && !"A".equals(type) || !c.has("msgContent")) {
			return c.error("1", "发送内容不能为空");
		}
		c.store.table("messages").add(Call.map("msgId", c.store.nextId("messages", "msgId"), "patId", rel.get("patId"),
				"did", rel.get("did"), "docId", rel.get("docId"), "hosId", rel.get("hosId"), "msgSource", "U", "msgType",
				type, "msgContent", c.str("msgContent"), "msgLength", "A".equals(type) ? c.num("msgLength") : null,
				"sentTime", System.currentTimeMillis()));
		return c.ok();
	}
}
