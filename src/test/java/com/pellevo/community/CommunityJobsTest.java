/*
 * Drives the app's main screen under Robolectric, taps its tab bar and reads what lists and
 * activities show as joined text. Each result is checked against rows read from the backing store
 * through stored. The main field is created by the first tab call and shared by every later step
 * of a test, and page always holds the page of the latest tab call. Each flow waits with
 * Host.waitFor and advances time with Host.runClock, so no assertion runs before the asynchronous
 * load it depends on has arrived.
 */
package com.pellevo.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pellevo.activity.ImageActivity;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.community.CommunityActiivty;
import com.pellevo.activity.community.CommunityPlateActiivty;
import com.pellevo.activity.community.CommunityPostActiivty;
import com.pellevo.adapter.ViewPagerImageAdapter;
import com.pellevo.adapter.ViewPagerInformationAdapter;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;
import com.pellevo.utile.DateUtil;
import com.pellevo.view.LoadMoreList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cn.mellezo.ddyshz.R;

/** The forum and the news, driven from the main screen's Community and News tabs to the stand-in and back. */
public class CommunityJobsTest extends HostTest {
	/**
	 * Created lazily by tab and reused afterwards, so every tab switch within one test acts on the
	 * same main screen.
	 */
	MainActivity main;
	/**
	 * Set by each tab call; the new-post test reads it after hot() to reach the forum entries on
	 * the community page.
	 */
	View page;

	/** The main screen on tab i, tapped in its tab bar; gives that tab's page. */
	View tab(int i) {
		if (main == null) {
			main = Host.main();
		}
		((ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(i).performClick();
		// Lets the tab switch and its page setup run before the page is read.
		Host.runClock(500);
		// Takes the page from the pager adapter's listPager at the same index, so tab index and
		// pager index must match.
		return page = ((ViewPagerImageAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).listPager.get(i).getView();
	}

	/** The community tab's hot list once its first page has come. */
	ListView hot() {
		ListView l = (ListView) tab(2).findViewById(R.id.list_lv);
		// Waits for exactly 11 adapter entries, the sign that the first page has arrived; any
		// other page size would stall this wait.
		Host.waitFor(() -> l.getAdapter().getCount() == 11);
		return l;
	}

	static boolean shows(Activity a, String text) {
		// Joining every text with | lets one contains check find a string anywhere on screen.
		return String.join("|", Host.texts(a)).contains(text);
	}

	/** The user scrolls the list to its end; waits until the rows have grown to n. */
	static void scrollToEnd(ListView l, int n) {
		// Selecting the last position brings the list's end on screen, where loading more is
		// triggered.
		l.setSelection(l.getCount() - 1);
		Host.runClock(100);
		// Robolectric does not scroll on its own, so the idle scroll state (0) is handed to the
		// list's own listener to run its end-of-list check.
		shadowOf(l).getOnScrollListener().onScrollStateChanged(l, 0);
		// Headers and footers are taken off, so n counts data rows only; for example, all stored
		// posts once the last page is in.
		Host.waitFor(() -> l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() == n);
	}

	/** The list position of the row that shows text, scrolled into view; -1 when none. */
	static int row(ListView l, String text) {
		// A ListView has child views only for rows on screen, so each position is selected in turn
		// to bring it into view before its children are searched.
		for (int i = 0; i < l.getCount(); i++) {
			l.setSelection(i);
			Host.runClock(100);
			for (int c = 0; c < l.getChildCount(); c++) {
				if (texts(l.getChildAt(c)).toString().contains(text)) {
					// Child c sits c rows below the first visible position, which gives the
					// adapter position that performItemClick expects.
					return l.getFirstVisiblePosition() + c;
				}
			}
		}
		return -1;
	}

	static StringBuilder texts(View v) {
		// Starts with the view's own text when it is a TextView, then appends each child's texts
		// depth-first, each after a |; a group without text starts empty, so its result begins
		// with |.
		StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			b.append('|').append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return b;
	}

	List<Map<String, Object>> rows(String table) {
		// Copies the row list, though not the row maps themselves, so later changes to the table's
		// membership do not change what the caller holds.
		return stored(st -> new ArrayList<>(st.table(table)));
	}

	/** The name of the user Host.login() logs in as. */
	Object me() {
		// Reads yhxm from that user's stored row, the name the app is expected to save as poster
		// and reply author.
		return stored(st -> st.find("users", "sjhm", "13800000001").get("yhxm"));
	}

	@Test
	public void communityTabShowsForumsAndHotPostsAndPullReloads() {
		ListView l = hot();
		for (int i = 0; i < 4; i++) {
			assertTrue(shows(main, (String) rows("bbs_forums").get(i).get("forumName")));
		}
		assertTrue(shows(main, "【置顶】挂号与就诊流程汇总"));
		// Forum and post are renamed directly in the store, so only a real reload can bring the
		// new names onto the screen.
		stored(st -> st.find("bbs_forums", "forumId", 1).put("forumName", "新版块名"));
		stored(st -> st.find("bbs_posts", "postId", 3).put("postTitle", "新标题"));
		((LoadMoreList) l).onRefresh();
		Host.waitFor(() -> shows(main, "新版块名") && shows(main, "新标题"));
	}

	@Test
	public void allForumsOpenOneWithPinnedPostsFirstAndLoadMore() throws Exception {
		hot();
		Host.click(main, R.id.main_community_more_tv);
		Activity plate = Host.next();
		assertTrue(plate instanceof CommunityPlateActiivty);
		for (Map<String, Object> f : rows("bbs_forums")) {
			assertTrue(shows(plate, (String) f.get("forumName")));
		}
		// Clicks the view with id 0 on the all-forums screen, the forum whose posts are later
		// counted with forumId 1.
		plate.findViewById(0).performClick();
		Activity forum = Host.next();
		assertTrue(forum instanceof CommunityActiivty);
		ListView l = (ListView) forum.findViewById(R.id.list_lv);
		Host.waitFor(() -> l.getAdapter().getCount() > 1);
		LinearLayout stick = (LinearLayout) forum.findViewById(R.id.community_stick_ll);
		// Pinned posts appear in the stick layout and not in the list; the regex also checks that
		// the notice comes before the pinned guide.
		assertTrue(texts(stick).toString().matches(".*【公告】社区发帖须知.*【置顶】挂号与就诊流程汇总.*"));
		// Taking one extra adapter entry away leaves 8 posts on the forum's first page.
		assertEquals(8, l.getAdapter().getCount() - 1);
		// Two fewer than all of forum 1's stored posts, matching the two shown in the stick
		// layout, so after loading more the list holds every other post.
		scrollToEnd(l, stored(st -> st.where("bbs_posts", "forumId", 1).size()) - 2);
	}

	@Test
	public void newPostWithAnUploadedImageShowsOnTopOfItsForum() throws Exception {
		Host.login();
		hot();
		// View id 1 on the community page opens the forum whose posts are counted with forumId 2
		// below.
		page.findViewById(1).performClick();
		CommunityActiivty forum = (CommunityActiivty) Host.next();
		Host.click(forum, R.id.fabbutton);
		Activity add = Host.next();
		Host.click(add, R.id.bar_btn_tv);
		// Sending with an empty title is refused with the add-title toast.
		assertEquals(add.getString(R.string.toast_add_title), Host.toast());
		Host.click(add, R.id.load_image_iv);
		// The image choice is offered in a popup window; its choose-photo option starts a pick for
		// result.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.model_choose_photo_tv).performClick();
		File png = new File(add.getCacheDir(), "pick.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A real 40 by 30 PNG serves as the picked photo, so the screen decodes and uploads
			// actual image bytes.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Returns the PNG's file Uri as the result of the pick intent the screen started.
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		Host.waitFor(() -> {
			// The clock is advanced inside the wait so the scheduled image load can run; the hint
			// text is gone once the image is in.
			Host.runClock(100);
			return add.findViewById(R.id.load_image_tv).getVisibility() == View.GONE;
		});
		Host.type(add, R.id.community_add_post_title_et, "带图的新帖");
		Host.type(add, R.id.community_add_post_content_et, "图里是报告");
		Host.click(add, R.id.bar_btn_tv);
		Host.waitFor(add::isFinishing);
		// Results are passed back by hand here, with the add screen's own intent serving as the
		// request.
		shadowOf(forum).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		Host.runClock(100);
		ListView l = (ListView) forum.findViewById(R.id.list_lv);
		// Child 1 holds the new post, so it sits at the top of the forum's posts.
		assertTrue(texts(l.getChildAt(1)).toString().contains("带图的新帖"));
		// The forum header shows the stored post count of forum 2, which now includes the new
		// post.
		assertEquals(stored(st -> st.where("bbs_posts", "forumId", 2).size()) + "", ((TextView) forum.findViewById(R.id.community_details_tv)).getText().toString());
		Map<String, Object> p = rows("bbs_posts").get(rows("bbs_posts").size() - 1);
		assertEquals("带图的新帖|2|" + me(), p.get("postTitle") + "|" + p.get("forumId") + "|" + p.get("userName"));
		// The attachment list of the newest stored post holds the uploaded image's URL.
		String url = (String) ((Map<?, ?>) ((List<?>) p.get("attaList")).get(0)).get("attaUrl");
		// The URL points into the server's files path, so the image was uploaded and saved on the
		// server.
		assertTrue(url.startsWith(server.store.base + "/files/"));
	}

	/** Post 2 (an image, replies) opened from the hot list's second page; waits for its replies. */
	CommunityPostActiivty post2() throws Exception {
		ListView l = hot();
		// Loads every page so that post 2 is somewhere in the list.
		scrollToEnd(l, rows("bbs_posts").size());
		shadowOf(l).performItemClick(row(l, "术后第一周怎么吃？"));
		CommunityPostActiivty post = (CommunityPostActiivty) Host.next();
		// Three entries; the two replies are later found at positions 1 and 2.
		Host.waitFor(() -> ((ListView) post.findViewById(R.id.list_lv)).getCount() == 3);
		return post;
	}

	@Test
	public void postShowsRepliesAndImageAndTakesAReplyAfterLogin() throws Exception {
		CommunityPostActiivty post = post2();
		ListView replies = (ListView) post.findViewById(R.id.list_lv);
		assertTrue(row(replies, "术后前三天以流食为主") == 1 && row(replies, "记得多喝水。") == 2);
		Host.click(post, R.id.post_image_iv);
		assertEquals(server.store.base + "/files/post_2.png", ((ImageActivity) Host.next()).getIntent().getStringExtra("url"));
		// Focusing the reply box while logged out gives the login error toast and opens the login
		// screen.
		post.findViewById(R.id.reply_edittext).requestFocus();
		assertEquals(post.getString(R.string.toast_login_error), Host.toast());
		assertTrue(Host.next() instanceof LoginActivity);
		Host.login();
		Host.type(post, R.id.reply_edittext, "我也想知道");
		Host.click(post, R.id.reply_button);
		Host.waitFor(() -> replies.getCount() == 4);
		assertEquals(3, row(replies, "我也想知道"));
		// The post's reply count follows the new reply, from 3 to 4.
		assertEquals("4", ((TextView) post.findViewById(R.id.post_count_tv)).getText().toString());
		Map<String, Object> r = rows("bbs_replies").get(rows("bbs_replies").size() - 1);
		assertEquals("我也想知道|" + me() + "|2", r.get("replyContent") + "|" + r.get("replyUserName") + "|" + r.get("postId"));
	}

	@Test
	public void replyThreadShowsSubRepliesAndTakesAnAnswer() throws Exception {
		Host.login();
		CommunityPostActiivty post = post2();
		ListView replies = (ListView) post.findViewById(R.id.list_lv);
		// Opening a reply shows its thread of sub-replies.
		shadowOf(replies).performItemClick(row(replies, "术后前三天以流食为主"));
		Activity thread = Host.next();
		ListView l = (ListView) thread.findViewById(R.id.list_lv);
		// The thread lists the opened reply first, then its answers.
		assertTrue(row(l, "术后前三天以流食为主") == 0 && row(l, "谢谢，很有帮助！") == 1);
		Host.click(thread, R.id.reply_button);
		// An empty answer is refused with the text error toast.
		assertEquals(thread.getString(R.string.toast_txt_error), Host.toast());
		Host.type(thread, R.id.reply_edittext, "同问");
		Host.click(thread, R.id.reply_button);
		Host.waitFor(() -> l.getCount() == 3);
		assertEquals(2, row(l, "同问"));
		Host.click(thread, R.id.bar_back_tv);
		shadowOf(post).receiveResult(thread.getIntent(), shadowOf(thread).getResultCode(), shadowOf(thread).getResultIntent());
		// The post's count also reads 4 after an answer inside the thread, so thread answers count
		// toward the post.
		assertEquals("4", ((TextView) post.findViewById(R.id.post_count_tv)).getText().toString());
		Map<String, Object> r = rows("bbs_replies").get(rows("bbs_replies").size() - 1);
		// parentId 1 ties the stored answer to the reply that was opened.
		assertEquals("同问|1", r.get("replyContent") + "|" + r.get("parentId"));
	}

	@Test
	public void newsTabShowsCategoriesAsTabsAndEachListLoadsMore() {
		View news = tab(1);
		ViewPager pager = (ViewPager) news.findViewById(R.id.pager_view);
		// The adapter is only set once the news categories have loaded.
		Host.waitFor(() -> pager.getAdapter() != null);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) news.findViewById(R.id.pager_indicator)).getChildAt(0);
		// Expected tab titles: the All title first, then every stored news category in store
		// order, joined with |.
		StringBuilder titles = new StringBuilder(main.getString(R.string.information_all));
		for (Map<String, Object> f : rows("news_forums")) {
			titles.append('|').append(f.get("forumName"));
		}
		// substring(1) drops the leading | that texts gives a tab strip without text of its own.
		assertEquals(titles.toString(), texts(tabs).substring(1));
		tabs.getChildAt(1).performClick();
		// Pager page 1 is the first category, whose news are counted with forumId 1.
		ListView l = (ListView) ((ViewPagerInformationAdapter) pager.getAdapter()).listPager.get(1).getView().findViewById(R.id.list_lv);
		Host.waitFor(() -> l.getCount() == 11);
		scrollToEnd(l, stored(st -> st.where("news", "forumId", 1).size()));
	}

	@Test
	public void newsDetailFromTheHomeTabAndTheNewsTab() throws Exception {
		// n is the stored row itself, so after the detail opens it shows the server's updated view
		// count.
		Map<String, Object> n = stored(st -> st.find("news", "newsId", "11"));
		long count = ((Number) n.get("newsCount")).longValue();
		ListView home = (ListView) tab(0).findViewById(R.id.list_lv);
		Host.waitFor(() -> home.getCount() > 1);
		shadowOf(home).performItemClick(row(home, "儿科夜间门诊开放"));
		Activity detail = Host.next();
		Host.waitFor(() -> shows(detail, "儿科夜间门诊开放"));
		// The detail shows hotTime formatted by DateUtil to year, month, day, hour and minute.
		assertTrue(shows(detail, DateUtil.getTimeYMDHM(new Date(((Number) n.get("hotTime")).longValue()))));
		// The web view's data may carry other content first but must end with the stored news
		// content.
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.information_webview)).getLastLoadDataWithBaseURL().data.endsWith((String) n.get("newsContent")));
		// Opening the detail adds exactly one to the stored view count.
		assertEquals(count + 1, n.get("newsCount"));
		// Page 0 of the news pager is the All list.
		ListView all = (ListView) ((ViewPagerInformationAdapter) ((ViewPager) tab(1).findViewById(R.id.pager_view)).getAdapter()).listPager.get(0).getView().findViewById(R.id.list_lv);
		Host.waitFor(() -> all.getCount() > 1);
		shadowOf(all).performItemClick(row(all, "分院新院区开诊"));
		Activity second = Host.next();
		Host.waitFor(() -> shows(second, "分院新院区开诊"));
	}
}
