/*
 * Robolectric tests that run the account screens the way a user does. Each test starts from the
 * main screen's tab of account entries, taps an entry, and builds the screen the app asked to
 * start from the recorded intent. It then types and taps there and checks toasts, visible texts
 * and the records read back through stored. me, tap, entry and next carry the navigation, Host
 * supplies typing, clicking, the clock and waiting, and dialogs, popups and activity results are
 * driven through Robolectric's shadows.
 */
package com.pellevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.constants.Constants;
import com.common.utile.FastChickUtil;
import com.pellevo.MainApplication;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.WelcomeActiviy;
import com.pellevo.activity.account.RegisterActivity;
import com.pellevo.activity.account.ResetPasswordActivity;
import com.pellevo.activity.account.schedule.ScheduleActivity;
import com.pellevo.activity.doc.DocMSActivity;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.manage.DocSchemeDataManager;
import com.pellevo.appNet.manage.OrderDetailManager;
import com.pellevo.appNet.parameters.in.DocSchemeResult;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.hosptial.DocSchemeData;
import com.pellevo.db.ScheduleCalendarDao;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.mellezo.ddyshz.R;

/** The account jobs as a user runs them: from the main screen's Me tab through the screens to the stand-in and back. */
public class AccountJobsTest extends HostTest {

	/**
	 * The main screen's controller, kept so tests can pause it while another screen is in front
	 * and resume it when they come back.
	 */
	private ActivityController<MainActivity> shown;
	private MainActivity main;

	/** The main screen on its Me tab, after logging in through LoginActivity when asked. */
	private void me(boolean login) {
		if (login) {
			Host.login();
		}
		// setup runs create, start and resume, so the screen is showing before its tab is tapped.
		shown = Robolectric.buildActivity(MainActivity.class).setup();
		main = shown.get();
		// Index 3 is the fourth tab of the main indicator, the one whose entries the tests open.
		tab(main, R.id.indicator, 3);
	}

	/** Taps tab i of a tab indicator. */
	private static void tab(Activity screen, int indicator, int i) {
		((ViewGroup) ((ViewGroup) screen.findViewById(indicator)).getChildAt(0)).getChildAt(i).performClick();
		// Host.runClock(1000) follows every tab tap before the caller looks at the screen.
		Host.runClock(1000);
	}

	/** Taps a view of the Me tab a second after the last tap (FastChickUtil drops quicker ones, by the wall clock). */
	private void tap(int id) throws Exception {
		Field last = FastChickUtil.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		// Setting the static lastClickTime to 0 makes the next tap pass FastChickUtil's check,
		// however soon it follows the previous one.
		last.set(null, 0L);
		Host.click(main, id);
	}

	/** Taps an entry of the Me tab and gives the screen it opens. */
	private ActivityController<? extends Activity> entry(int id) throws Exception {
		tap(id);
		// Pausing the main screen matches the new screen coming in front, so resuming it later
		// runs its onResume again.
		shown.pause();
		return next();
	}

	/** The screen the app started last, created as the system would. */
	private static ActivityController<? extends Activity> next() throws Exception {
		// Takes the intent the app last started from Robolectric's queue, so each call gives the
		// next screen in order.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The class is loaded from the intent's component name, so the screen built is the one the
		// app asked for, with its extras.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup();
	}

	private static String text(int res) {
		return RuntimeEnvironment.getApplication().getString(res);
	}

	/** The code sent to the phone: no SMS here, so it is read off the stand-in. */
	private String code(String phone) {
		// Waits until a captcha row for the number exists, then returns its code field as text.
		Host.waitFor(() -> stored(st -> st.find("captchas", "mobile", phone)) != null);
		return stored(st -> String.valueOf(st.find("captchas", "mobile", phone).get("code")));
	}

	private static void confirm() {
		// Clicks the confirm view of the dialog shown last.
		ShadowDialog.getLatestDialog().findViewById(R.id.grouping_dialog_confirm_tv).performClick();
	}

	private static void popup(int id) {
		// Clicks a view in the popup window shown last.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
	}

	private static void date(int y, int m, int d) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog counts months from 0, so callers pass calendar months: 5 becomes 4.
		dialog.updateDate(y, m - 1, d);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static void time(int h, int m) {
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateTime(h, m);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The gallery's answer to the screen's pick: a real PNG file (the project's placeholder head). */
	private static void pickPhoto(Activity screen) throws Exception {
		File f = new File(screen.getCacheDir(), "photo.png");
		// Files.copy fails when the target exists, so the screen's cache directory must not
		// already hold photo.png.
		Files.copy(Paths.get("src/main/res/drawable/default_head_pat.png"), f.toPath());
		popup(R.id.model_choose_photo_tv);
		// Answers the activity the screen started for a result with RESULT_OK and the copied
		// file's URI.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(f)));
	}

	/** Waits for the upload's reply (handed on 500 ms late) to hide the screen's progress view. */
	private static void uploaded(Activity screen, int progress) {
		Host.waitFor(() -> {
			// The clock moves 100 ms on each check, so the delayed reply is handed on while this
			// waits.
			Host.runClock(100);
			return screen.findViewById(progress).getVisibility() == View.GONE;
		});
	}

	private static String day(Object ms) {
		// Formats a stored date value, a Date or a millisecond number, as year-month-day.
		return new SimpleDateFormat("yyyy-MM-dd").format(ms);
	}

	@Test
	public void register() throws Exception {
		// Not logged in, so the entry opens the login screen, and its register link opens the
		// registration screen.
		me(false);
		Host.click(entry(R.id.setting_my_login_layout).get(), R.id.login_register_tv);
		Activity reg = next().get();
		assertTrue(reg instanceof RegisterActivity);
		Host.type(reg, R.id.registe_name_et, "1390000");
		// Seven digits: the code button is refused with the phone error toast.
		Host.click(reg, R.id.registe_code_btn);
		assertEquals(text(R.string.toast_phone_error), Host.toast());
		Host.Replies r = new Host.Replies();
		// A direct captcha request for another number, made only to check what its reply carries.
		CaptchaDataManager asked = new CaptchaDataManager(r);
		asked.setData("13900000008", "1", "3", "", "");
		asked.doRequest();
		r.await();
		assertNull(((CaptchaData) r.last()).data); // the code goes to the phone alone
		Host.type(reg, R.id.registe_name_et, "13900000009");
		Host.click(reg, R.id.registe_code_btn);
		// The code is read from the stored captcha row for this number.
		Host.type(reg, R.id.registe_msg_et, code("13900000009"));
		Host.runClock(1000);
		// One second after the request, the code button shows a two-digit countdown instead of its
		// label.
		assertTrue(((TextView) reg.findViewById(R.id.registe_code_btn)).getText().toString().matches("\\d\\d"));
		Host.type(reg, R.id.registe_password_et, "secret1");
		Host.click(reg, R.id.register_btn);
		Host.waitFor(reg::isFinishing);
		assertEquals(text(R.string.toast_register_complete), Host.toast());
		// The password stored for the new user is the one typed.
		assertEquals("secret1", stored(st -> st.find("users", "sjhm", "13900000009").get("password")));
	}

	@Test
	public void logInAndOut() throws Exception {
		me(false);
		Activity login = entry(R.id.setting_my_login_layout).get();
		Host.type(login, R.id.login_name_et, "13800000001");
		Host.type(login, R.id.login_password_et, "badpwd");
		Host.click(login, R.id.login_btn);
		// Waited for, because the wrong-password message comes back with the server's reply.
		Host.waitFor(() -> "密码错误".equals(Host.toast()));
		Host.type(login, R.id.login_password_et, "123456");
		Host.click(login, R.id.login_btn);
		Host.waitFor(login::isFinishing);
		// Resuming the main screen refreshes the tab, which now shows the logged-in user's name.
		shown.resume();
		assertTrue(Host.texts(main).contains("张三"));
		// The token now held belongs to user id 1 in the stored data.
		assertEquals(1, (Object) stored(st -> st.userOf(Constants.getToken()).get("yhid")));
		tap(R.id.setting_my_exit_layout);
		// Logging out clears both the application's user and the token.
		assertNull(((MainApplication) main.getApplication()).getUser_2());
		assertEquals("", Constants.getToken());
	}

	@Test
	public void aLaterStartIsLoggedIn() throws Exception {
		Host.login();
		String token = Constants.getToken();
		// a new process: what memory held is gone, what the app saved stays
		Field held = Constants.class.getDeclaredField("TOKEN_PATIENT");
		held.setAccessible(true);
		held.set(null, "");
		held = MainApplication.class.getDeclaredField("user");
		held.setAccessible(true);
		held.set(RuntimeEnvironment.getApplication(), null);
		Robolectric.buildActivity(WelcomeActiviy.class).setup();
		// 3000 ms on the clock lets the welcome screen move on to its next screen.
		Host.runClock(3000);
		Activity start = next().get();
		assertTrue(start instanceof MainActivity); // not the guide of a first start
		tab(start, R.id.indicator, 3);
		assertTrue(Host.texts(start).contains("张三"));
		// The token after the restart is the one from before the reset.
		assertEquals(token, Constants.getToken());
		assertEquals(1, (Object) stored(st -> st.userOf(token).get("yhid")));
	}

	@Test
	public void forgottenPassword() throws Exception {
		me(false);
		Host.click(entry(R.id.setting_my_login_layout).get(), R.id.login_forget_password_tv);
		Activity phone = next().get();
		Host.type(phone, R.id.phone_et, "13800000001");
		Host.click(phone, R.id.phone_btn);
		Activity reset = next().get();
		Host.click(reset, R.id.phone_code_btn);
		String code = code("13800000001");
		// Reads the private codeSent flag, so the test types only after the screen has recorded
		// the code as sent.
		Field sent = ResetPasswordActivity.class.getDeclaredField("codeSent");
		sent.setAccessible(true);
		Host.waitFor(() -> {
			try {
				return sent.getBoolean(reset);
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		Host.type(reset, R.id.phone_msg_et, "0000"); // codes have four digits from 1000
		Host.type(reset, R.id.phone_password_one_et, "newpwd1");
		Host.type(reset, R.id.phone_password_two_et, "newpwd2");
		Host.click(reset, R.id.phone_confirm_btn);
		// Passwords that differ are refused with a toast before any request is made.
		assertEquals(text(R.string.toast_password_difference), Host.toast());
		Host.type(reset, R.id.phone_password_two_et, "newpwd1");
		Host.click(reset, R.id.phone_confirm_btn);
		Host.waitFor(() -> "验证码错误".equals(Host.toast())); // the server checks the code
		// The rejected code leaves the old password stored.
		assertEquals("123456", stored(st -> st.find("users", "sjhm", "13800000001").get("password")));
		Host.type(reset, R.id.phone_msg_et, code);
		Host.click(reset, R.id.phone_confirm_btn);
		Host.waitFor(reset::isFinishing);
		assertEquals(text(R.string.toast_reset_password_complete), Host.toast());
		// Logging in with the new password shows the reset took effect.
		Host.login("13800000001", "newpwd1");
		assertEquals(1, (Object) stored(st -> st.userOf(Constants.getToken()).get("yhid")));
	}

	@Test
	public void changePassword() throws Exception {
		me(true);
		Activity change = entry(R.id.setting_my_changepsd_layout).get();
		Host.type(change, R.id.old_password_et, "123456");
		Host.type(change, R.id.new_password_et, "abcdef");
		Host.type(change, R.id.confirm_new_password_et, "abcdeg");
		Host.click(change, R.id.sure_btn);
		// Checked without a wait: the mismatch toast appears as soon as the button is clicked.
		assertEquals(text(R.string.toast_password_difference), Host.toast());
		Host.type(change, R.id.confirm_new_password_et, "abcdef");
		Host.click(change, R.id.sure_btn);
		Host.waitFor(change::isFinishing);
		assertEquals(text(R.string.change_password_succ), Host.toast());
		// The stored password of user 1 is the new one.
		assertEquals("abcdef", stored(st -> st.find("users", "yhid", 1).get("password")));
	}

	@Test
	public void personalInformation() throws Exception {
		stored(st -> st.find("users", "yhid", 1).put("zjhm", "")); // no ID card yet: the field takes one
		me(true);
		Activity info = entry(R.id.setting_my_infor_layout).get();
		Host.type(info, R.id.my_name_tv, "张小三");
		Host.click(info, R.id.my_sex_lin);
		// Clicks the second choice of the sex dialog, the value the final check expects.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Host.click(info, R.id.my_earn_date_lin);
		date(1991, 5, 6);
		// 17 characters, one short of an 18-character ID number, so the save is refused with the
		// ID error toast.
		Host.type(info, R.id.my_id_card_tv, "11010119900307123");
		Host.click(info, R.id.bar_btn_tv);
		assertEquals(text(R.string.toast_change_user_number_error), Host.toast());
		Host.type(info, R.id.my_id_card_tv, "110101199003071233");
		Host.click(info, R.id.my_headview_lin);
		pickPhoto(info);
		// After the pick the screen starts a crop; the test answers with the picked file decoded
		// as the data bitmap.
		Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", BitmapFactory.decodeFile(crop.getData().getPath())));
		// Waits for the upload to finish before saving, so the saved record carries the uploaded
		// picture's address.
		uploaded(info, R.id.load_image_tv);
		Host.click(info, R.id.bar_btn_tv);
		Host.waitFor(info::isFinishing);
		shown.resume();
		assertTrue(Host.texts(main).contains("张小三"));
		Map<String, Object> u = stored(st -> st.find("users", "yhid", 1));
		// Name, sex, birthday and ID number are joined so that all four are checked at once.
		assertEquals("张小三 女 1991-05-06 110101199003071233", u.get("yhxm") + " " + u.get("yhxb") + " " + day(u.get("birthday")) + " " + u.get("zjhm"));
		assertTrue(String.valueOf(u.get("yhtp")).startsWith(server.store.base + "/files/"));
	}

	@Test
	public void personalInformationWithoutAPictureTakesAnIdCardAlone() throws Exception {
		stored(st -> st.find("users", "yhid", 1).put("zjhm", ""));
		// With no picture field stored, this save runs without any picture upload.
		stored(st -> st.find("users", "yhid", 1).remove("yhtp"));
		me(true);
		Activity info = entry(R.id.setting_my_infor_layout).get();
		Host.type(info, R.id.my_id_card_tv, "110101199003071233");
		Host.click(info, R.id.bar_btn_tv);
		Host.waitFor(info::isFinishing);
		assertEquals("110101199003071233", stored(st -> st.find("users", "yhid", 1).get("zjhm")));
	}

	@Test
	public void notificationSettings() throws Exception {
		me(true);
		Activity set = entry(R.id.setting_my_inform_layout).get();
		Host.click(set, R.id.voice_agreen_switch_iv);
		Host.click(set, R.id.start_time_tv);
		// The first time chosen draws the toast_time message, and time(22, 30) then answers the
		// dialog shown last.
		time(7, 0);
		assertEquals(text(R.string.toast_time), Host.toast());
		time(22, 30);
		set.finish();
		shown.resume();
		// Reopening the screen shows what was saved: both times and the state of each switch.
		Activity again = entry(R.id.setting_my_inform_layout).get();
		assertTrue(Host.texts(again).containsAll(Arrays.asList("22:30", "07:00")));
		// shownRes gives the resource id each switch image was created from: off for the voice
		// switch and open for the other.
		assertEquals(R.drawable.collect_off, shownRes(again, R.id.voice_agreen_switch_iv));
		assertEquals(R.drawable.collect_open, shownRes(again, R.id.zd_agreen_switch_iv));
	}

	private static int shownRes(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void favourites() throws Exception {
		me(true);
		Activity fav = entry(R.id.setting_my_collect_lin).get();
		Host.waitFor(() -> Host.texts(fav).contains("王建国"));
		View cancel = fav.findViewById(R.id.collect_doc_cancel_tv);
		// The cancel view's grandparent is the list item, which is clicked at position 1 to open
		// the doctor screen.
		View row = (View) cancel.getParent().getParent();
		((ListView) row.getParent()).performItemClick(row, 1, 0);
		Activity doc = next().get();
		assertTrue(doc instanceof DocMSActivity);
		Host.waitFor(() -> Host.texts(doc).contains("王建国"));
		// The cancel view belongs to the favourites screen, still held after the doctor screen
		// opened.
		cancel.performClick();
		confirm();
		Host.waitFor(() -> !Host.texts(fav).contains("王建国"));
		// Cancelling removes favourite 1 from the stored data.
		assertNull(stored(st -> st.find("favorites", "id", 1)));
		// The fourth tab of the favourites screen lists saved articles.
		tab(fav, R.id.pager_indicator, 3);
		assertTrue(Host.texts(fav).contains("高血压患者的日常饮食"));
	}

	@Test
	public void myOrders() throws Exception {
		Host.login(); // a booking as the booking screens make it
		Host.Replies r = new Host.Replies();
		DocSchemeDataManager scheme = new DocSchemeDataManager(r);
		scheme.setData("330100001", "1");
		scheme.doRequest();
		r.await();
		OrderDetailBean b = new OrderDetailBean();
		for (DocSchemeResult d : ((DocSchemeData) r.last()).schemeList) {
			// Keeps the visit date of schedule 5001, the one booked below.
			b.visitdate = "5001".equals(d.getYypbid()) ? d.getHyrq() : b.visitdate;
		}
		CaptchaDataManager cap = new CaptchaDataManager(r);
		// A booking captcha for the same number; its code is read back from the stored data for
		// the order.
		cap.setData("13800000001", "2", "1", "5001-1", "1", "330100001");
		cap.doRequest();
		r.await();
		b.patid = "1";
		b.numid = "5001-1";
		b.schid = "5001";
		b.ampm = "1";
		b.captcha = stored(st -> String.valueOf(st.find("captchas", "mobile", "13800000001").get("code")));
		OrderDetailManager m = new OrderDetailManager(r);
		m.setData(b);
		m.doRequest();
		r.await();

		// me(false), because the login at the start of the test is already in effect.
		me(false);
		Activity orders = entry(R.id.setting_my_order_lin).get();
		Host.waitFor(() -> Host.texts(orders).contains(text(R.string.order_cancel)));
		Map<String, Object> order = stored(st -> st.find("orders", "ddid", 1));
		// The order's date followed by a space, as it appears in the row text.
		assertTrue(Host.texts(orders).toString().contains(order.get("yyrq") + " "));
		Host.click(orders, R.id.order_do_tv);
		confirm();
		Host.waitFor(() -> Host.texts(orders).contains(text(R.string.order_have_cancel)));
		// The stored order's ddzt becomes 3 after the cancel is confirmed.
		assertEquals(3, (Object) stored(st -> order.get("ddzt")));
	}

	@Test
	public void medicalRecords() throws Exception {
		me(true);
		ActivityController<? extends Activity> c = entry(R.id.setting_my_healthdiary_layout);
		Activity cases = c.get();
		Host.waitFor(() -> Host.texts(cases).contains("头痛三天，门诊就诊"));
		Host.click(cases, R.id.show_add_btn);
		// The visit-record entry of the popup starts the add screen, so the list screen is paused
		// before it is built.
		popup(R.id.record_visit_image_ll);
		c.pause();
		Activity add = next().get();
		Host.click(add, R.id.bar_btn_tv);
		// Saving with no text is refused with the add_case_error toast.
		assertEquals(text(R.string.add_case_error), Host.toast());
		Host.type(add, R.id.add_case_msg_et, "复诊开药");
		Host.click(add, R.id.add_case_change_lv);
		date(2027, 1, 5);
		Host.click(add, R.id.add_case_image_iv);
		pickPhoto(add);
		uploaded(add, R.id.add_case_mantle_tv);
		Host.click(add, R.id.bar_btn_tv);
		Host.waitFor(add::isFinishing);
		c.resume();
		// Switches the list to the doctor-visit records, so a record of another kind no longer
		// shows.
		Host.click(cases, R.id.show_doctor_tv);
		Host.runClock(100);
		assertTrue(Host.texts(cases).containsAll(Arrays.asList("4", "复诊开药", "头痛三天，门诊就诊")));
		assertFalse(Host.texts(cases).contains("血常规正常"));
		Map<String, Object> row = stored(st -> st.find("medicalinfos", "mInfo", "复诊开药"));
		// The stored type and date of the new record are checked together.
		assertEquals("MZ 2027-01-05", row.get("mType") + " " + day(row.get("mDate")));
		assertTrue(String.valueOf(row.get("mImg")).startsWith(server.store.base + "/files/"));

		Host.click(cases, R.id.case_create_item_delete_tv);
		confirm();
		Host.waitFor(() -> !Host.texts(cases).contains("头痛三天，门诊就诊"));
		// Deleting removes record 1 from the stored data.
		assertNull(stored(st -> st.find("medicalinfos", "mInfoId", "1")));
	}

	@Test
	public void schedule() throws Exception {
		me(true);
		ActivityController<? extends Activity> c = entry(R.id.setting_my_schedule_layout);
		Activity list = c.get();
		Host.waitFor(() -> Host.texts(list).contains("复诊"));
		Host.click(list, R.id.title_btn_right);
		c.pause();
		Activity add = next().get();
		Host.click(add, R.id.title_btn_right);
		assertEquals(text(R.string.toast_add_title), Host.toast());
		Host.type(add, R.id.schedule_add_title_et, "量血压");
		Host.click(add, R.id.add_schedule_date_lin);
		date(2029, 6, 1);
		Host.click(add, R.id.add_schedule_time_lin);
		time(8, 5);
		((Spinner) add.findViewById(R.id.repeat_cycle_spinner)).setSelection(4); // 每周
		// Lets the spinner's selection take effect before the repeat count is typed.
		Host.runClock(100);
		Host.type(add, R.id.repeat_times_et, "2");
		Host.click(add, R.id.title_btn_right);
		Host.waitFor(add::isFinishing);
		c.resume();
		Host.runClock(100);
		assertTrue(Host.texts(list).containsAll(Arrays.asList("量血压", "08:05")));
		// A weekly repeat with a count of 2 leaves two stored rows with this title.
		assertEquals(2, (Object) stored(st -> st.where("schedules", "schContent", "量血压").size()));
		Host.waitFor(() -> ScheduleCalendarDao.getSchedule("2029-06").size() == 2); // the local cache (a worker thread writes it)

		Constants.SEARVICE = "http://127.0.0.1:1/app";   // offline: the cached entries show, with the network toast
		// A fresh list screen built directly with an empty intent, so it loads while requests
		// cannot succeed.
		Activity offline = Host.open(ScheduleActivity.class, new Intent());
		Host.waitFor(() -> text(R.string.toast_network_error).equals(Host.toast()));
		assertTrue(Host.texts(offline).contains("量血压"));
		// The cached entries take the place of the load-failure text.
		assertFalse(Host.texts(offline).contains(text(R.string.a_load_failure)));
	}
}
