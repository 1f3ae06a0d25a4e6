/*
 * Checks the app-wide services: push registration and delivery, the update check, reaction to
 * network loss, the location fix for the hospital list, the image viewer and the hidden parameter
 * page. Inputs enter as the system would hand them over: broadcasts, Robolectric shadows of
 * NotificationManager and ConnectivityManager, system properties and app settings saved through
 * DataSave. The outcomes are read from notifications, from the screens started and from rows the
 * server stored. Static fields of app classes are written by reflection through set, either to
 * undo the click debounce before each tap or to drop the cached location helper. find searches the
 * view tree breadth first with an arbitrary predicate.
 */
package com.pellevo.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.common.constants.ClientInfo;
import com.common.constants.Constants;
import com.common.utile.DataSave;
import com.common.utile.FastChickUtil;
import com.pellevo.activity.ImageActivity;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.ParameterActivity;
import com.pellevo.activity.account.mydoc.RecordChatActivity;
import com.pellevo.activity.account.schedule.ScheduleActivity;
import com.pellevo.activity.base.PushActiivty;
import com.pellevo.activity.doc.patitentfriend.PatientFriendsDetailActivity;
import com.pellevo.activity.online.ConsultDetailActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.activity.order.SelectHospitalActivity;
import com.pellevo.appNet.manage.HomeAdDataManager;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;
import com.pellevo.utile.LocationUtile;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.mellezo.ddyshz.R;
import stubserver.Call;

/** The shell's jobs: push id and messages, update check, network state, location, image viewer, parameter page. */
public class ShellJobsTest extends HostTest {

	/**
	 * The application context used for broadcasts, shared preferences and system services.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/** A tap by a user who waited the second that FastChickUtil asks for (it reads the real clock). */
	private static void tap(Activity screen, int id) throws Exception {
		set(FastChickUtil.class, "lastClickTime", 0L);
		// Without the reset, the ten quick taps on the head in the parameter-page test would
		// mostly be dropped as repeated clicks.
		Host.click(screen, id);
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		// The null target works only for static fields, which is all set is used for.
		f.set(null, value);
	}

	/** The first shown view of the screen that matches. */
	private static View find(Activity screen, Predicate<View> p) {
		// The growing list doubles as a queue, so views are tested level by level and a shallower
		// match wins over a deeper one.
		List<View> views = new ArrayList<>(Arrays.asList(screen.getWindow().getDecorView()));
		for (int i = 0; i < views.size(); i++) {
			View v = views.get(i);
			// isShown is false for every child of a hidden view too, so such children are queued
			// but never match.
			if (v.isShown() && p.test(v)) {
				return v;
			}
			for (int j = 0; v instanceof ViewGroup && j < ((ViewGroup) v).getChildCount(); j++) {
				views.add(((ViewGroup) v).getChildAt(j));
			}
		}
		return null;
	}

	/** The main screen on its Me tab. */
	private MainActivity me() {
		MainActivity main = Host.main();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
		Host.runClock(1000);
		return main;
	}

	/** A push message as the Getui SDK hands it to the app's receiver. */
	private void push(String pushType, String alert) {
		// pushType picks the screen and the notification; the params carry the ids the opened
		// screens use, such as consultId 3.
		String json = "{\"pushType\":\"" + pushType + "\",\"agent\":\"U\",\"alert\":\"" + alert + "\",\"did\":9001,\"docId\":1,"
				+ "\"hosId\":\"330100001\",\"params\":{\"fid\":\"1\",\"postId\":\"2\",\"consultId\":\"3\"}}";
		// The action includes the package name, and setPackage keeps the broadcast inside this
		// app.
		app.sendBroadcast(new Intent("com.igexin.sdk.action." + app.getPackageName()).setPackage(app.getPackageName())
				.putExtra("action", 10001).putExtra("payload", json.getBytes()));
		// Lets the receiver's posted work, such as showing the notification, run.
		Host.runClock(10);
	}

	@Test
	public void pushIdOfTheStandInIsUploadedForTheUserOfEachLogin() throws Exception {
		Host.login();
		// The client id the push SDK saved in the preference file of this name; it must exist
		// after login.
		String cid = app.getSharedPreferences("getui_stand_in", 0).getString("clientid", null);
		assertNotNull(cid);
		// The client id is uploaded for the logged-in user and lands as pushId in the server's
		// user row.
		Host.waitFor(() -> cid.equals(stored(st -> st.find("users", "yhid", 1).get("pushId"))));
		tap(me(), R.id.setting_my_exit_layout);
		Host.login("13800000002", "654321");
		// The same device id is uploaded again for the second user after logging out and back in.
		Host.waitFor(() -> cid.equals(stored(st -> st.find("users", "yhid", 2).get("pushId"))));
	}

	@Test
	public void pushOfEachTypeNotifiesAsSetAndOpensItsScreenOrGoesToTheScreenInFront() throws Exception {
		Host.login();
		Host.main();
		SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
		long now = System.currentTimeMillis();
		// as InformSettingActivity saves them: sound on, vibration off, quiet hours not now
		DataSave.saveData(DataSave.GET_ZD, "false");
		// Quiet hours start two hours ahead and end three hours ahead, so the current time lies
		// outside them; at 22:30 the window is 00:30 to 01:30.
		DataSave.saveData(DataSave.TIME_FREE_START, hm.format(new Date(now + 7200000)));
		DataSave.saveData(DataSave.TIME_FREE_END, hm.format(new Date(now + 10800000)));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Class<?>[] screens = {RecordChatActivity.class, ScheduleActivity.class, PatientFriendsDetailActivity.class,
				ConsultOnlineActivity.class, ConsultDetailActivity.class};
		String[] shows = {"每天早晚量血压，一周后把记录发给我。", "复诊", "我的控压经验", "疝气手术需要住院几天？", "一般术后2-3天即可出院。"};
		// A one-element array so the lambda below can read the screen of the current round, as
		// lambdas only take effectively final locals.
		Activity[] screen = new Activity[1];
		for (int i = 0; i < 5; i++) {
			push("" + (i + 1), "alert" + i);
			// pushType "i+1" is expected under notification id 1001+i, so pushType "3" is id 1003.
			Notification n = shadowOf(nm).getNotification(1001 + i);
			assertEquals("alert" + i, n.extras.getString(Notification.EXTRA_TEXT));
			assertNotNull(n.sound);
			assertNull(n.vibrate);
			assertTrue(shadowOf(n.contentIntent).isImmutable());   // Android 12+ refuses it otherwise
			n.contentIntent.send();
			// The notification first opens PushActiivty, which then starts the screen of the
			// message type; the two Host.next calls follow that order.
			assertTrue(Host.next() instanceof PushActiivty);
			screen[0] = Host.next();
			assertTrue(screens[i].isInstance(screen[0]));
			String text = shows[i];
			Host.waitFor(() -> Host.texts(screen[0]).contains(text));
			if (i == 0 || i == 3) {   // the chat and the consultation list cancel their type's notification
				assertNull(shadowOf(nm).getNotification(1001 + i));
			}
		}
		// the doctor replies to the consultation in front: that screen takes the push and reloads
		stored(st -> st.table("consultreplies").add(Call.map("replyId", 9, "consultId", 3, "docId", 3, "replyType", "1",
				"replyContent", "出院一周后复查", "replyTime", now)));
		nm.cancelAll();
		// After the loop screen[0] is the last screen opened, ConsultDetailActivity, whose list
		// holds the replies.
		ListView replies = (ListView) screen[0].findViewById(R.id.list_lv);
		int rows = replies.getAdapter().getCount();
		push("5", "in front");
		// With the consultation screen in front the push raises no notification; the screen
		// reloads and gains the reply added above.
		assertEquals(0, shadowOf(nm).size());
		Host.waitFor(() -> replies.getAdapter().getCount() == rows + 1);
		// Quiet hours now began an hour ago and end in three, so the next push falls inside them
		// and comes without sound.
		DataSave.saveData(DataSave.TIME_FREE_START, hm.format(new Date(now - 3600000)));
		push("4", "quiet hours");
		// pushType "4" uses id 1004.
		assertNull(shadowOf(nm).getNotification(1004).sound);
		nm.cancelAll();
		DataSave.saveData(DataSave.GET_NEWMESSAGE, "false");
		push("4", "switched off");
		// With new-message notices switched off, no notification is raised at all.
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void updateEntryOfMeShowsTheStandInsAnswer() throws Exception {
		MainActivity main = me();
		tap(main, R.id.inform_update);
		Host.waitFor(() -> "已是最新版本".equals(Host.toast()));
		// getLatestDialog would be null without a dialog, so one was shown for the check and has
		// been closed again.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void withoutNetworkTheHomeTabShowsReloadAndLoadsOnceNetStateReceiverSeesItBack() throws Exception {
		ConnectivityManager real = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager cm = shadowOf(real);
		// The current network is kept so it can be restored after the outage.
		NetworkInfo on = real.getActiveNetworkInfo();
		cm.setActiveNetworkInfo(null);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
		// The broadcast lets the app's network receiver see the mobile network as disconnected
		// before the main screen opens.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		MainActivity main = Host.main();
		assertEquals(app.getString(R.string.toast_network_error), Host.toast());
		// Without a network the home tab shows its reload view instead of its content.
		assertTrue(main.findViewById(R.id.inner_reload).isShown());
		cm.setActiveNetworkInfo(on);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, on);
		// The second broadcast reports the network back; only then does the reload tap below load
		// the tab.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Host.runClock(10);
		Host.click(main, R.id.failure_iv);
		Host.waitFor(() -> Host.texts(main).contains("网上预约"));
	}

	@Test
	public void aLocationFixGivesTheHospitalListItsCityAlsoWhenAReplyComesFirst() throws Exception {
		MainActivity main = Host.main();
		Host.waitFor(() -> Host.texts(main).contains("网上预约"));
		set(LocationUtile.class, "locationUtile", null);   // no fix yet, as right after the start
		System.setProperty(LocationClient.CITY, "宁波市");    // where the location stand-in finds the user
		try {
			((View) find(main, v -> v instanceof TextView && "网上预约".equals(((TextView) v).getText().toString())).getParent()).performClick();
			ActivityController<SelectHospitalActivity> opened = Robolectric.buildActivity(SelectHospitalActivity.class,
					shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
			LocationUtile.getInstance().initLocation(main, null);   // a reply of the home tab, before the fix arrives
			Activity list = opened.start().resume().visible().get();
			// The list must show the city of the fix and a hospital of that city, taken from the
			// server's hospitals with cityCode 330200.
			Host.waitFor(() -> Host.texts(list).contains("宁波市") && Host.texts(list).contains(
					stored(st -> String.valueOf(st.find("hospitals", "cityCode", "330200").get("yymc")))));
		} finally {
			// Cleared in finally so other tests do not get this city from the location client.
			System.clearProperty(LocationClient.CITY);
		}
	}

	@Test
	public void imageViewerShowsAPictureByUrlAndByLocalPath() throws Exception {
		Host.login();
		Intent chat = new Intent();   // as PushActiivty opens a chat
		YyghYyysVoV2 doc = new YyghYyysVoV2();
		doc.setDid(9001L);
		doc.setYsid(1);
		doc.setYyid("330100001");
		chat.putExtra("bean", doc).putExtra("str", "isPush");
		Activity screen = Host.open(RecordChatActivity.class, chat);
		// The chat loads its messages from the server; the wait ends when a picture message of the
		// user's side is shown.
		Host.waitFor(() -> find(screen, v -> v.getId() == R.id.item_right_msg_iv) != null);
		find(screen, v -> v.getId() == R.id.item_right_msg_iv).performClick();
		ActivityController<ImageActivity> opened = Robolectric.buildActivity(ImageActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
		// The screen is only created here, so the loading view can be checked before the picture
		// starts loading.
		Activity byUrl = opened.get();
		// The viewer's url extra is the picture message's content as stored by the server.
		assertEquals(stored(st -> st.find("messages", "msgId", 3).get("msgContent")), byUrl.getIntent().getStringExtra("url"));
		assertEquals(View.VISIBLE, byUrl.findViewById(R.id.test).getVisibility());   // the sign, until the picture arrives
		opened.start().resume().visible();
		// After resume the picture loads from the url and the loading view is hidden.
		Host.waitFor(() -> !byUrl.findViewById(R.id.test).isShown());

		File file = new File(app.getCacheDir(), "sent.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 40 by 30 PNG written to the cache so the viewer has a local file to load.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// An empty url with an sdPath makes the viewer read the local file.
		ImageActivity byPath = Host.open(ImageActivity.class, new Intent().putExtra("url", "").putExtra("sdPath", file.getPath()));
		Bitmap shown = ((BitmapDrawable) ((ImageView) byPath.findViewById(R.id.image_iv)).getDrawable()).getBitmap();
		// Width 40 shows the bitmap was decoded from that file, and the loading view is hidden at
		// once.
		assertEquals(40, shown.getWidth());
		assertFalse(byPath.findViewById(R.id.test).isShown());
	}

	@Test
	public void tenTapsOnTheHeadShowTheParameterPageAndTheSwitchTogglesTheAddress() throws Exception {
		MainActivity main = me();
		for (int i = 0; i < 10; i++) {
			// Ten taps on the head picture reveal the hidden panel with the parameter and address
			// buttons.
			tap(main, R.id.my_pic_iv);
		}
		assertTrue(main.findViewById(R.id.cut_rl).isShown());
		tap(main, R.id.cut_show_parameter_btn);
		Activity page = Host.next();
		assertTrue(page instanceof ParameterActivity);
		String text = ((TextView) page.findViewById(R.id.tv)).getText().toString();
		// The parameter page lists both server URLs, the package name and the client's hostId.
		assertTrue(text, text.contains(server.appUrl()) && text.contains(server.apiUrl()) && text.contains("cn.mellezo.ddyshz")
				&& text.contains("hostId:" + ClientInfo.getInstance().getHostId(page)));
		// The switch goes to the test address, the stand-in under this machine's other name, and back.
		tap(main, R.id.cut_net_btn);
		assertEquals(Constants.TEST_SEARVICE, Host.toast());
		// The switch sets the API address used by requests to the test address.
		assertEquals(Constants.TEST_SEARVICE_API, Constants.SEARVICE_API);
		Host.Replies replies = new Host.Replies();
		new HomeAdDataManager(replies).doRequest();
		// A real request through HomeAdDataManager reaches the server under the test address and
		// answers with the ad success code.
		assertEquals(HomeAdDataManager.WHAT_AD_SUCCES, replies.await());
		tap(main, R.id.cut_net_btn);
		assertEquals(server.appUrl(), Host.toast());
		// The second tap restores the addresses the app started with.
		assertEquals(server.apiUrl(), Constants.SEARVICE_API);
	}
}
