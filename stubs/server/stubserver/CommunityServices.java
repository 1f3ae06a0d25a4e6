/*
 * Services of the server stand-in for area E1: the hospital's forum (tables bbs_forums, bbs_posts,
 * bbs_replies) and its news (tables news_forums, news). Rules:
 * - An empty hosid (no hospital chosen) means every hospital; an empty forumId means every forum.
 * - Posts: pinned ones (isGlobalTop "Y", then isTop "Y") first, then newest first; 10 a page.
 *   A forum's postCount and a post's replyCount are counted from the rows; opening a post adds 1 to
 *   its postCount (reads).
 * - Replies are two deep: a reply to a sub-reply is filed under its top-level reply.
 * - Writing a post or a reply needs a valid token; the author is the token's user.
 * - News: newest first, 10 a page; opening one adds 1 to its newsCount; hotTime falls back to
 *   newsTime; hosName comes from the hospitals table.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommunityServices {

	@SuppressWarnings("unchecked")
	static void register(StubServer s) {
		s.on("apphosbbsforumlist", c -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> f : rows(c, "bbs_forums", null)) {
				Map<String, Object> v = new LinkedHashMap<>(f);
				v.put("postCount", c.store.where("bbs_posts", "forumId", f.get("forumId")).size());
				out.add(v);
			}
			return c.all(out);
		});
		s.on("apphosbbspostlist", c -> {
			List<Map<String, Object>> posts = rows(c, "bbs_posts", "forumId");
			posts.sort(Comparator.comparing((Map<String, Object> p) -> !"Y".equals(p.get("isGlobalTop")))
					.thenComparing(p -> !"Y".equals(p.get("isTop")))
					.thenComparing(p -> -lng(p.get("postTime"))));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> p : posts) {
				out.add(post(c, p));
			}
			return c.list(out);
		});
		s.on("apphosbbspostinfo", c -> {
			Map<String, Object> p = c.store.find("bbs_posts", "postId", c.str("postId"));
			if (p == null) {
				return c.error("1", "帖子不存在");
			}
			p.put("postCount", lng(p.get("postCount")) + 1);
			Map<String, Object> v = post(c, p);
			List<Map<String, Object>> replies = new ArrayList<>();
			for (Map<String, Object> r : c.store.where("bbs_replies", "postId", p.get("postId"))) {
				if (r.get("parentId") == null) {
					Map<String, Object> top = reply(r);
					for (Map<String, Object> sub : c.store.where("bbs_replies", "parentId", r.get("replyId"))) {
						((List<Object>) top.get("replyList")).add(reply(sub));
					}
					replies.add(top);
				}
			}
			v.put("replyList", replies);
			return c.obj(v);
		});
		s.on("appaddhosbbspostreply", c -> {
			Map<String, Object> u = c.user();
			if (!c.has("replyContent")) {
				return c.error("1", "回复内容不能为空");
			}
			Map<String, Object> p = c.store.find("bbs_posts", "postId", c.str("postId"));
			if (p == null) {
				return c.error("1", "帖子不存在");
			}
			Object parentId = null;
			if (c.has("replyReplyId")) {
				Map<String, Object> parent = c.store.find("bbs_replies", "replyId", c.str("replyReplyId"));
				if (parent == null || !String.valueOf(parent.get("postId")).equals(String.valueOf(p.get("postId")))) {
					return c.error("1", "回复不存在");
				}
				parentId = parent.get("parentId") != null ? parent.get("parentId") : parent.get("replyId");
			}
			Map<String, Object> r = Call.map("replyId", c.store.nextId("bbs_replies", "replyId"), "postId",
					p.get("postId"), "hosId", p.get("hosId"), "parentId", parentId, "replyUserName", u.get("yhxm"),
					"replyUserFaceUrl", u.get("yhtp"), "replyContent", c.str("replyContent"), "replyTime",
					System.currentTimeMillis());
			c.store.table("bbs_replies").add(r);
			return c.obj(reply(r));
		});
		s.on("appaddhosbbspost", c -> {
			Map<String, Object> u = c.user();
			Object atta = c.body.get("attaList");
			boolean hasAtta = atta instanceof List && !((List<?>) atta).isEmpty();
			if (!c.has("postTitle")) {
				return c.error("1", "请输入标题");
			}
			if (!c.has("postContent") && !hasAtta) {
				return c.error("1", "请输入内容或添加图片");
			}
			Map<String, Object> f = c.store.find("bbs_forums", "forumId", c.str("forumId"));
			if (f == null) {
				return c.error("1", "版块不存在");
			}
			Map<String, Object> p = Call.map("postId", c.store.nextId("bbs_posts", "postId"), "hosId", f.get("hosId"),
					"forumId", f.get("forumId"), "postTitle", c.str("postTitle"), "postContent", c.str("postContent"),
					"userName", u.get("yhxm"), "userFaceUrl", u.get("yhtp"), "postTime", System.currentTimeMillis(),
					"postCount", 0, "isTop", "N", "isEss", "N", "isGlobalTop", "N", "attaList",
					hasAtta ? atta : new ArrayList<>());
			c.store.table("bbs_posts").add(p);
			return c.obj(post(c, p));
		});
		s.on("apphosnewsforumlist", c -> c.all(rows(c, "news_forums", null)));
		s.on("apphosnewslist", c -> {
			List<Map<String, Object>> news = rows(c, "news", "forumId");
			news.sort(Comparator.comparing(n -> -lng(n.get("newsTime"))));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> n : news) {
				out.add(news(c, n));
			}
			return c.list(out);
		});
		s.on("apphosnewsinfo", c -> {
			Map<String, Object> n = c.store.find("news", "newsId", c.str("newsId"));
			if (n == null) {
				return c.error("1", "资讯不存在");
			}
			n.put("newsCount", lng(n.get("newsCount")) + 1);
			return c.obj(news(c, n));
		});
	}

	/** The rows of the request's hospital (all when hosid is empty), of its forum when forumKey is sent. */
	private static List<Map<String, Object>> rows(Call c, String table, String forumKey) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : c.store.table(table)) {
			if ((!c.has("hosid") || c.str("hosid").equals(String.valueOf(r.get("hosId"))))
					&& (forumKey == null || !c.has(forumKey) || c.str(forumKey).equals(String.valueOf(r.get("forumId"))))) {
				out.add(r);
			}
		}
		return out;
	}

	private static Map<String, Object> post(Call c, Map<String, Object> p) {
		Map<String, Object> v = new LinkedHashMap<>(p);
		v.put("replyCount", c.store.where("bbs_replies", "postId", p.get("postId")).size());
		v.putIfAbsent("attaList", new ArrayList<>());
		return v;
	}

	private static Map<String, Object> reply(Map<String, Object> r) {
		Map<String, Object> v = new LinkedHashMap<>(r);
		v.remove("parentId");
		v.put("replyList", new ArrayList<>());
		return v;
	}

	private static Map<String, Object> news(Call c, Map<String, Object> n) {
		Map<String, Object> v = new LinkedHashMap<>(n);
		Map<String, Object> f = c.store.find("news_forums", "forumId", n.get("forumId"));
		Map<String, Object> h = c.store.find("hospitals", "yyid", n.get("hosId"));
		v.put("forumName", f == null ? null : f.get("forumName"));
		v.put("hosName", h == null ? null : h.get("yymc"));
		v.putIfAbsent("isHot", "N");
		if (v.get("hotTime") == null) {
			v.put("hotTime", n.get("newsTime"));
		}
		return v;
	}

	/** A number of the rows (epoch ms or a count); 0 when absent. */
	private static long lng(Object v) {
		return v == null ? 0 : Long.parseLong(String.valueOf(v));
	}
}
