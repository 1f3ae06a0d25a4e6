/*
 * Drives the doctor-related screens end to end under Robolectric: from the home modules or the
 * "me" tab through a doctor's home, articles, reviews, binding, chat, the patient group and
 * consultations, checking both the visible texts and the rows the test server stored. The private
 * helpers chain screens: `myDoctors` feeds `doctorHome`, and `myDoctorsFromMe` feeds
 * `bindingForm`. Where a screen must later receive `onNewIntent` or be paused and resumed,
 * `started` builds it from the app's last started intent and keeps its controller. Other screens
 * are taken with `Host.next`.
 */
package com.pellevo.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.OrderActivity;
import com.pellevo.activity.account.mydoc.MydoctorActivity;
import com.pellevo.activity.doc.DocConsultActivity;
import com.pellevo.activity.doc.patitentfriend.PatientFriendsActivity;
import com.pellevo.activity.online.AddConsultActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.sound.SoundMeter;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import cn.mellezo.ddyshz.R;
import stubserver.Call;

/** The doctor jobs from the main screen: a doctor's home and pages, my doctors, chat, groups, consultations. */
public class DoctorJobsTest extends HostTest {

	/** Logged in, the home module "my doctors" (a module's view id is its model id: 7). */
	private Activity myDoctors() throws Exception {
		Host.login();
		// Looking inside `home_two_ll` first keeps the click on that row's module, even if id 7
		// also occurs elsewhere in the main screen.
		Host.main().findViewById(R.id.home_two_ll).findViewById(7).performClick();
		Activity my = Host.next();
		// Waiting for the bound doctor's name means the list has loaded, so row clicks in the
		// callers hit real data.
		Host.waitFor(() -> Host.texts(my).contains("王建国"));
		return my;
	}

	/** My doctors' first row: the doctor's home with its articles and reviews. */
	private Activity doctorHome() throws Exception {
		((ListView) myDoctors().findViewById(R.id.list_lv)).performItemClick(null, 1, 0);
		Activity ms = Host.next();
		// This review text appears only once the reviews section has loaded, so callers can tap
		// straight into its sections.
		Host.waitFor(() -> Host.texts(ms).contains("王医生很耐心，讲解清楚。"));
		return ms;
	}

	/** Taps a view and opens the screen that it starts, once that has loaded the text. */
	private Activity tap(Activity screen, int id, String text) throws Exception {
		Host.click(screen, id);
		Activity next = Host.next();
		// Waiting on a text the next screen loads keeps callers from reading it before its request
		// answers.
		Host.waitFor(() -> Host.texts(next).contains(text));
		return next;
	}

	/** The screen the app started last, kept with its controller (for onNewIntent and onResume). */
	private static <T extends Activity> ActivityController<T> started(Class<T> cls) {
		// `getNextStartedActivity` removes the intent from the application's queue. `setup` then
		// creates, starts and resumes the screen, so the controller can later deliver `newIntent`
		// or `pause().resume()`.
		return Robolectric.buildActivity(cls, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
	}

	/** Logged in, the tab "me" and its entry. */
	private static void me(int entry) {
		Host.login();
		MainActivity main = Host.main();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
		// One second of clock lets the pager finish scrolling to the fourth page before the entry
		// is clicked.
		Host.runClock(1000);
		main.findViewById(entry).performClick();
	}

	private boolean row(String table, String field, Object value) {
		// True when the stored table has a row whose field equals the value; `find` gives null
		// when there is none.
		return stored(st -> st.find(table, field, value)) != null;
	}

	@Test
	public void doctorsHomeFavouritesAndRecommends() throws Exception {
		Activity ms = doctorHome();
		assertTrue(Host.texts(ms).containsAll(List.of("主任医师", "冠心病、高血压", "如何正确测量血压", "李四")));
		// The doctor already starts as a favourite, so the first tap cancels it and removes
		// favourite row 1. The second tap adds it back.
		Host.click(ms, R.id.doc_collect_iv);
		Host.waitFor(() -> "已取消收藏".equals(Host.toast()));
		assertNull(stored(st -> st.find("favorites", "id", 1)));
		Host.click(ms, R.id.doc_collect_iv);
		Host.waitFor(() -> "收藏成功".equals(Host.toast()));
		// The newest favourite is the table's last row. Its values are compared as strings so the
		// check does not depend on how the server typed them.
		Map<String, Object> fav = stored(st -> st.table("favorites").get(st.table("favorites").size() - 1));
		assertEquals("2", fav.get("collectType"));
		assertEquals("1", String.valueOf(fav.get("objId")));
		Host.click(ms, R.id.doc_recommend_lin);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("王建国医生", ((TextView) d.findViewById(R.id.doc_name_tv)).getText().toString());
		d.findViewById(R.id.commend_lin).performClick();
		// The recommend entry starts a chooser; the shared text sits in the intent wrapped under
		// `EXTRA_INTENT`, and it must end with doctor 1's page path.
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/doctor/index1/1"));
	}

	@Test
	public void doctorIntro() throws Exception {
		Activity js = tap(doctorHome(), R.id.ysjs_layout, "从事心血管内科临床工作三十年。");
		assertTrue(Host.texts(js).contains("冠心病、高血压"));
	}

	@Test
	public void articlesAndOneFavourited() throws Exception {
		Activity list = tap(doctorHome(), R.id.yswz_layout, "降压药能不能自己停");
		// The article list holds four rows; row position 1 opens article 3.
		assertEquals(4, ((ListView) list.findViewById(R.id.list_lv)).getAdapter().getCount());
		((ListView) list.findViewById(R.id.list_lv)).performItemClick(null, 1, 0);
		Activity detail = Host.next();
		Host.waitFor(() -> Host.texts(detail).contains("阅读：121"));
		// The read count the detail shows must match the stored `ghArticleCount` of article 3.
		assertEquals("121", stored(st -> st.find("articles", "ghArticleId", 3).get("ghArticleCount")));
		Host.click(detail, R.id.collect_essay_lin);
		Host.waitFor(() -> "收藏成功".equals(Host.toast()));
		// An article favourite is stored with `collectType` "3", and a doctor favourite with "2",
		// as the first test checks.
		assertTrue(stored(st -> st.where("favorites", "objId", "3").stream().anyMatch(f -> "3".equals(f.get("collectType")))));
	}

	@Test
	public void doctorReviews() throws Exception {
		Activity rates = tap(doctorHome(), R.id.yspj_layout, "王医生很耐心，讲解清楚。");
		assertTrue(Host.texts(rates).containsAll(List.of("1条", "李四")));
	}

	@Test
	public void ratingAPastVisitMarksTheOrderRated() throws Exception {
		// Adds order 70 for doctor 3, at the hospital and department the rating form must show, so
		// the orders list offers "评价" for it.
		stored(st -> st.table("orders").add(Call.map("ddid", 70L, "hzid", 1, "yyid", "330100001", "yymc", "杭州市中心医院", "ksid", "103",
				"ksmc", "普通外科", "ysid", 3, "ysxm", "陈明", "yyrq", "2024-01-05", "sxwbz", "0", "qhmm", "123456", "ddzt", 0, "money", "10")));
		me(R.id.setting_my_order_lin);
		ActivityController<OrderActivity> orders = started(OrderActivity.class);
		Host.waitFor(() -> Host.texts(orders.get()).contains("评价"));
		Host.click(orders.get(), R.id.order_do_tv);
		Activity rate = Host.next();
		assertTrue(Host.texts(rate).containsAll(List.of("杭州市中心医院", "普通外科", "陈明")));
		// All four rating bars get 4; the stored `rateManner` is checked for that 4 at the end.
		for (int id : new int[] {R.id.access_zlxg_ratingbar, R.id.access_ystd_ratingbar, R.id.access_yyhj_ratingbar, R.id.access_dyfw_ratingbar}) {
			((RatingBar) rate.findViewById(id)).setRating(4);
		}
		Host.type(rate, R.id.access_content_tv, "很好");
		Host.click(rate, R.id.sumit_btn);
		// Content under ten characters is rejected at once, without a request, so the toast is
		// read without waiting.
		assertEquals("评价内容不能少于10个字", Host.toast());
		Host.type(rate, R.id.access_content_tv, "手术很顺利，医生很耐心，恢复得很好");
		Host.click(rate, R.id.sumit_btn);
		Host.waitFor(() -> "评价成功".equals(Host.toast()));
		// After a successful rating the app starts the orders screen again. Delivering that intent
		// to the existing controller makes the row show "已评价".
		orders.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Host.waitFor(() -> Host.texts(orders.get()).contains("已评价"));
		// The cast picks `assertEquals(Object, Object)`, so the stored value must be an `Integer`
		// 1 and not just numerically equal.
		assertEquals(1, (Object) stored(st -> st.find("orders", "ddid", 70).get("pjzt")));
		assertEquals(4, (Object) stored(st -> st.find("ratings", "orderId", 70).get("rateManner")));
	}

	/** My doctors from the tab "me", once it shows the bound doctor. */
	private static ActivityController<MydoctorActivity> myDoctorsFromMe() {
		me(R.id.setting_my_doc_layout);
		ActivityController<MydoctorActivity> my = started(MydoctorActivity.class);
		Host.waitFor(() -> Host.texts(my.get()).contains("王建国"));
		return my;
	}

	/** My doctors, then add: 杭州市中心医院, 外科, 陈明 opens the binding form. */
	private Activity bindingForm(ActivityController<MydoctorActivity> my) throws Exception {
		// Hospital row 0 is the one named; department `list1` row 1 with `list2` row 0 selects
		// surgery; doctor row 0 is the one named.
		Activity hos = tap(my.get(), R.id.add_doc_btn, "杭州市中心医院");
		((ListView) hos.findViewById(R.id.list_lv)).performItemClick(null, 0, 0);
		Activity dep = Host.next();
		Host.waitFor(() -> Host.texts(dep).contains("外科"));
		((ListView) dep.findViewById(R.id.list1)).performItemClick(null, 1, 0);
		((ListView) dep.findViewById(R.id.list2)).performItemClick(null, 0, 0);
		Activity docs = Host.next();
		Host.waitFor(() -> Host.texts(docs).contains("陈明"));
		((ListView) docs.findViewById(R.id.list_lv)).performItemClick(null, 0, 0);
		return Host.next();
	}

	@Test
	public void bindingADoctorAddsHimToMyDoctors() throws Exception {
		ActivityController<MydoctorActivity> my = myDoctorsFromMe();
		Activity bind = bindingForm(my);
		// Clearing the name leaves the form incomplete, which gives the warning toast without any
		// request.
		Host.type(bind, R.id.et_name, "");
		Host.click(bind, R.id.complete_tv);
		assertEquals("请填写完整信息", Host.toast());
		Host.type(bind, R.id.et_name, "张三");
		Host.click(bind, R.id.complete_tv);
		// The form finishes only after the binding request succeeds, and the app then starts my
		// doctors again, which `newIntent` hands to the kept controller.
		Host.waitFor(bind::isFinishing);
		my.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Host.waitFor(() -> Host.texts(my.get()).contains("陈明"));
		// The new relation for doctor 3 must belong to patient 1, the logged-in user.
		Map<String, Object> rel = stored(st -> st.where("docpatients", "docId", 3).get(0));
		assertEquals(1, rel.get("patId"));
	}

	@Test
	public void bindingWhereOnlyTheProvinceIsLocatedSendsACityOfIt() throws Exception {
		// Empties the city and district properties so, as the test name says, only the province is
		// located; the finally block clears both so later tests see the defaults.
		System.setProperty(LocationClient.CITY, "");
		System.setProperty(LocationClient.DISTRICT, "");
		try {
			Activity bind = bindingForm(myDoctorsFromMe());
			Host.type(bind, R.id.et_name, "张三");
			Host.click(bind, R.id.complete_tv);
			Host.waitFor(bind::isFinishing);
			// Even without a located city, the stored relation carries the city id 330100.
			assertEquals("330100", stored(st -> st.where("docpatients", "docId", 3).get(0).get("cityAreaId")));
		} finally {
			System.clearProperty(LocationClient.CITY);
			System.clearProperty(LocationClient.DISTRICT);
		}
	}

	/** The last shown view with the id (e.g. in the newest row of a list). */
	private static View last(View v, int id) {
		// Depth-first in child order, each later match replaces the earlier one, and a matching
		// child wins over its parent. The result is the last shown match in layout order, or null
		// if nothing matches. For example, in a list whose rows 0 and 1 both hold the id, row 1's
		// view is returned.
		View found = v.getId() == id && v.isShown() ? v : null;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View in = last(((ViewGroup) v).getChildAt(i), id);
			found = in == null ? found : in;
		}
		return found;
	}

	/** In the picture popup the screen shows: the gallery, which gives a new PNG back. */
	private static void pickImage(Activity screen) throws Exception {
		// `nanoTime` gives each picked file its own name, so two picks in one test do not share a
		// file.
		File png = new File(screen.getCacheDir(), System.nanoTime() + ".png");
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.model_choose_photo_tv).performClick();
		// Answers the gallery intent the popup entry started with a file URI to the new PNG, as a
		// picker app would.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
	}

	@Test
	public void chatWithMyDoctor() throws Exception {
		Activity my = myDoctors();
		Host.click(my, R.id.send_msg_tv);
		Activity chat = Host.next();
		Host.waitFor(() -> Host.texts(chat).contains("每天早晚量血压，一周后把记录发给我。"));
		// The record and schedule tabs each load their own data before the test goes back to the
		// chat tab.
		Host.click(chat, R.id.constact_record);
		Host.waitFor(() -> Host.texts(chat).contains("血常规正常"));
		Host.click(chat, R.id.constact_schedule);
		Host.waitFor(() -> Host.texts(chat).contains("复查血常规"));
		Host.click(chat, R.id.constact_chat);
		View say = chat.findViewById(R.id.chat_say_tv);
		// Pressing the talk view starts a recording; its private `soundMeter` is read by
		// reflection to learn which file it writes.
		say.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Field meter = say.getClass().getDeclaredField("soundMeter");
		meter.setAccessible(true);
		// Writes a few bytes into the recording file so the release at the next step has content
		// to upload.
		Files.write(Paths.get(((SoundMeter) meter.get(say)).fileName), new byte[] {35, 33, 65, 77, 82, 10});
		say.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// Advancing the clock 100 ms on each poll lets the upload and send run until a voice
		// message, type "A", is stored.
		Host.waitFor(() -> {
			Host.runClock(100);
			return row("messages", "msgType", "A");
		});
		assertTrue(stored(st -> String.valueOf(st.find("messages", "msgType", "A").get("msgContent"))).startsWith(server.store.base + "/files/"));
		// Every media source now reports 1000 ms of length and no preparation delay, so tapping a
		// voice row can start playing at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The last shown right-side voice icon is in the newest row, which is the message just
		// sent.
		ImageView voice = (ImageView) last(chat.getWindow().getDecorView(), R.id.item_right_voice_iv);
		voice.performClick();
		Host.runClock(100);
		// The icon's frame animation runs while the voice plays.
		assertTrue(((AnimationDrawable) voice.getDrawable()).isRunning());

		Host.click(chat, R.id.chat_pull_iv);
		Host.click(chat, R.id.chat_send_imsge_ll);
		pickImage(chat);
		Host.waitFor(() -> {
			Host.runClock(100);
			// The count reaching two means the picked image was sent; index 1 is the new message,
			// checked next.
			return stored(st -> st.where("messages", "msgType", "P").size()) == 2;
		});
		assertTrue(stored(st -> String.valueOf(st.where("messages", "msgType", "P").get(1).get("msgContent"))).startsWith(server.store.base + "/files/"));

		Host.click(chat, R.id.chat_send_btn);
		// Sending with nothing typed is refused locally with this toast.
		assertEquals("发送内容不能", Host.toast());
		// Switches the input from voice to the text field that `chat_send_msg_et` names.
		Host.click(chat, R.id.chat_chang_type_iv);
		Host.type(chat, R.id.chat_send_msg_et, "血压已经降到130/85了");
		Host.click(chat, R.id.chat_send_btn);
		Host.waitFor(() -> row("messages", "msgContent", "血压已经降到130/85了"));
		// The send is done once no right-side progress view is shown any more.
		Host.waitFor(() -> last(chat.getWindow().getDecorView(), R.id.item_right_progress_rl) == null);
		assertTrue(Host.texts(chat).contains("血压已经降到130/85了"));
	}

	@Test
	public void patientGroupPostAndReply() throws Exception {
		Host.click(myDoctors(), R.id.pf_lin);
		ActivityController<PatientFriendsActivity> group = started(PatientFriendsActivity.class);
		Host.waitFor(() -> Host.texts(group.get()).containsAll(List.of("王建国医生患友会", "早上头晕怎么办")));
		Activity add = tap(group.get(), R.id.fabbutton, "发布");
		// Publishing without a title, text or picture is refused with a toast.
		Host.click(add, R.id.bar_btn_tv);
		assertEquals("请填写完整信息", Host.toast());
		Host.click(add, R.id.upload_photo);
		pickImage(add);
		Host.waitFor(() -> {
			Host.runClock(100);
			// The upload hint hides once the picked picture has been uploaded, so the post can
			// carry its URL.
			return !add.findViewById(R.id.upload_photo_one_tv).isShown();
		});
		Host.type(add, R.id.add_title_name, "饮食控盐心得");
		Host.type(add, R.id.add_title_detail, "每天盐不超过5克。");
		Host.click(add, R.id.bar_btn_tv);
		Host.waitFor(add::isFinishing);
		assertEquals("发布成功", Host.toast());
		assertTrue(stored(st -> String.valueOf(st.find("docpatposts", "postTitle", "饮食控盐心得").get("postImg"))).startsWith(server.store.base + "/files/"));
		// Pausing and resuming makes the group list load again, which brings in the new post.
		group.pause().resume();
		Host.waitFor(() -> Host.texts(group.get()).contains("饮食控盐心得"));
		((ListView) group.get().findViewById(R.id.list_lv)).performItemClick(null, 2, 0);
		Activity post = Host.next();
		Host.waitFor(() -> Host.texts(post).contains("每天盐不超过5克。"));
		Host.type(post, R.id.reply_edittext, "很实用");
		Host.click(post, R.id.reply_button);
		Host.waitFor(() -> ((TextView) post.findViewById(R.id.reply_edittext)).length() == 0);   // the app has the reply back
		assertTrue(row("docpatreplies", "replyContent", "很实用"));
		ListView replies = (ListView) post.findViewById(R.id.message_detail);
		// Scrolling to the last reply makes the list build its row; without that the new reply
		// might not be in the visible texts.
		replies.setSelection(replies.getCount() - 1);
		// This checks the joined texts with `toString`, so the reply only has to appear inside
		// some text.
		Host.waitFor(() -> Host.texts(post).toString().contains("很实用"));
	}

	@Test
	public void doctorsConsultationsWithTheTotalAndOneAsked() throws Exception {
		Host.click(doctorHome(), R.id.doc_consult_lin);
		ActivityController<DocConsultActivity> list = started(DocConsultActivity.class);
		Host.waitFor(() -> Host.texts(list.get()).contains("王医生，血压150/95需要加药吗？"));
		// `title_num` shows the doctor's consultation total, which starts at one.
		assertEquals("1", ((TextView) list.get().findViewById(R.id.title_num)).getText().toString());
		Activity ask = tap(list.get(), R.id.fabbutton, "完成");
		Host.click(ask, R.id.bar_btn_tv);
		// Asking with neither text nor picture is refused with this toast.
		assertEquals("请填写内容或添加图片", Host.toast());
		Host.type(ask, R.id.consult_content_change_et, "王医生，降压药饭前吃还是饭后吃？");
		Host.click(ask, R.id.bar_btn_tv);
		Host.waitFor(ask::isFinishing);
		// Pausing and resuming reloads the list so the new question appears.
		list.pause().resume();
		Host.waitFor(() -> Host.texts(list.get()).contains("王医生，降压药饭前吃还是饭后吃？"));
		// Compared as `Object` with a `Long`, so the stored `did` must be that boxed type and
		// value.
		assertEquals(9001L, (Object) stored(st -> st.find("consults", "consultContent", "王医生，降压药饭前吃还是饭后吃？").get("did")));
	}

	@Test
	public void myConsultationsAskByStandardDepartmentAndReply() throws Exception {
		me(R.id.setting_my_cosult_lin);
		ActivityController<ConsultOnlineActivity> list = started(ConsultOnlineActivity.class);
		Host.waitFor(() -> Host.texts(list.get()).contains("疝气手术需要住院几天？"));
		// The "me" list holds only the user's own questions, so the doctor's consultation from the
		// other tests is absent.
		assertFalse(Host.texts(list.get()).contains("王医生，血压150/95需要加药吗？"));
		Host.click(list.get(), R.id.fabbutton);
		ActivityController<AddConsultActivity> ask = started(AddConsultActivity.class);
		Activity offices = tap(ask.get(), R.id.consult_select_offices_ll, "心血管内科");
		((ListView) offices.findViewById(R.id.list_lv)).performItemClick(null, 2, 0);
		// The chosen office comes back as a new start of the ask screen, delivered to the kept
		// controller.
		ask.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Host.click(ask.get(), R.id.bar_btn_tv);
		assertEquals("请填写内容或添加图片", Host.toast());
		Host.type(ask.get(), R.id.consult_content_change_et, "心率一直在100以上");
		Host.click(ask.get(), R.id.load_image_iv);
		pickImage(ask.get());
		Host.waitFor(() -> {
			Host.runClock(100);
			return !ask.get().findViewById(R.id.load_image_tv).isShown();
		});
		Host.click(ask.get(), R.id.bar_btn_tv);
		Host.waitFor(() -> row("consults", "consultContent", "心率一直在100以上"));
		Map<String, Object> asked = stored(st -> st.find("consults", "consultContent", "心率一直在100以上"));
		// Office row 2 is stored as the standard department code "03.04".
		assertEquals("03.04", asked.get("deptCode"));
		assertTrue(String.valueOf(asked.get("consultImg")).startsWith(server.store.base + "/files/"));
		// After a successful add the app starts the list screen; waiting for that intent avoids
		// reading the toast too early.
		Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("添加成功", Host.toast());
		list.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Host.waitFor(() -> Host.texts(list.get()).contains("心率一直在100以上0"));
		((ListView) list.get().findViewById(R.id.list_lv)).performItemClick(null, 0, 0);
		Activity thread = Host.next();
		Host.waitFor(() -> Host.texts(thread).contains("心率一直在100以上"));
		Host.click(thread, R.id.reply_button);
		// Replying with nothing typed is refused with this toast.
		assertEquals("请输入回复内容", Host.toast());
		Host.type(thread, R.id.reply_edittext, "补充：已经持续一周");
		Host.click(thread, R.id.reply_button);
		Host.waitFor(() -> row("consultreplies", "replyContent", "补充：已经持续一周"));
		Host.waitFor(() -> Host.texts(thread).contains("补充：已经持续一周"));
	}

	@Test
	public void hospitalConsultationsByDepartment() throws Exception {
		Host.login();
		// Home module 2 in the first row chooses a hospital; picking row 0 fixes the hospital for
		// the consultation list.
		Host.main().findViewById(R.id.home_one_ll).findViewById(2).performClick();
		Activity hos = Host.next();
		Host.waitFor(() -> Host.texts(hos).contains("杭州市中心医院"));
		((ListView) hos.findViewById(R.id.list_lv)).performItemClick(null, 0, 0);
		// The screen the pick starts is taken off the queue, so that `started` below gets the
		// consultation list.
		Host.next();
		Host.main().findViewById(R.id.home_one_ll).findViewById(1).performClick();
		ActivityController<ConsultOnlineActivity> list = started(ConsultOnlineActivity.class);
		Host.waitFor(() -> Host.texts(list.get()).containsAll(List.of("王医生，血压150/95需要加药吗？", "疝气手术需要住院几天？")));
		Activity dep = tap(list.get(), R.id.consult_select_offices_ll, "外科");
		((ListView) dep.findViewById(R.id.list1)).performItemClick(null, 1, 0);
		((ListView) dep.findViewById(R.id.list2)).performItemClick(null, 0, 0);
		// The chosen department returns as a new intent; the list then keeps only surgery
		// questions, and the doctor's question drops out.
		list.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Host.waitFor(() -> Host.texts(list.get()).contains("疝气手术需要住院几天？") && !Host.texts(list.get()).contains("王医生，血压150/95需要加药吗？"));
		assertTrue(Host.texts(list.get()).contains("普通外科"));
	}
}
