/*
 * Drives booking from the home tab and the hospital micro-site screens against the server started
 * for the tests, then checks both what the screens show and the rows the server stored. Screens
 * are opened with Host.open or followed with Host.next, and the local click, find and shows
 * helpers tap and wait on views by their visible text instead of by id. click relies on find, and
 * most calls wrap the screen in shows first so the text is already on screen when find runs.
 * Results are read back with stored(...) lookups on the server's tables.
 */
package com.pellevo.order;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.utile.JSONUtile;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.SelectCityActivity;
import com.pellevo.activity.account.CollectActivity;
import com.pellevo.activity.hos.HosWZActivity;
import com.pellevo.adapter.CityAdapter;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.db.sddb.table.city.CityBean;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;
import com.pellevo.view.LoadMoreList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.mellezo.ddyshz.R;
import stubserver.Call;

/** Area C's jobs from the start: booking from the home tab, the hospital pages. */
public class BookingJobsTest extends HostTest {

	/** Taps the view that shows text: its nearest clickable parent, or its row in a list. */
	static void click(Activity a, String text) {
		// The text must already be shown: find returns null otherwise, so callers usually pass the
		// screen through shows first.
		View v = find(a.getWindow().getDecorView(), text);
		// Climbs from the matched TextView until a view has a click listener or the view is a row
		// of an AdapterView, so a label inside a list row ends at the row itself.
		while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		if (v.hasOnClickListeners()) {
			v.performClick();
		} else {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			// A list row has no listener of its own, so the tap goes through the list with the
			// row's adapter position, which fires the list's item-click listener; the id passed is
			// always 0.
			list.performItemClick(v, list.getPositionForView(v), 0);
		}
		// Runs 10 ms of the paused main looper so work posted by the click, such as starting the
		// next screen or a toast, has happened before the caller goes on.
		Host.runClock(10);
	}

	/**
	 * Depth-first search in view order that returns the first match, or null. Matching is by
	 * substring, so "内科" also matches "心血管内科", and whichever comes first in the tree wins.
	 */
	static View find(View v, String text) {
		// isShown excludes views that are hidden themselves or under a hidden parent, such as the
		// pages of tabs not in front.
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** Waits until the screen shows text. */
	static Activity shows(Activity a, String text) {
		// Host.waitFor keeps running the looper and fails after 30 s; the same activity is
		// returned so the call can be chained into click or another shows.
		Host.waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
		return a;
	}

	Map<String, Object> captcha() {
		// The captcha row of the first seed user's phone, the one Host.login() uses; null until
		// the server has stored one.
		return stored(st -> st.find("captchas", "mobile", "13800000001"));
	}

	@Test
	public void bookFromTheHomeTab() throws Exception {
		Host.login();
		MainActivity main = Host.main();
		click(shows(main, "网上预约"), "网上预约");
		Activity hos = shows(Host.next(), "杭州市儿童医院");
		Host.click(hos, R.id.bar_btn_tv);
		Activity city = Host.next();
		click(city, "浙江省");
		click(city, "宁波市");
		// Robolectric does not deliver activity results itself, so the city screen's result code
		// and intent are handed to the hospital screen, matched by the intent that started the
		// city screen.
		shadowOf(hos).receiveResult(city.getIntent(), shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		shows(hos, "宁波市人民医院");
		// The new city's hospitals replace the old list rather than being added to it.
		assertFalse(Host.texts(hos).contains("杭州市儿童医院"));
		// A name that no hospital of the chosen city contains leaves the list empty and shows the
		// no-hospital toast.
		Host.type(hos, R.id.hospital_name_et, "儿童");
		assertEquals(hos.getString(R.string.toast_no_hos_error), Host.toast());
		Host.type(hos, R.id.hospital_name_et, "人民");
		click(hos, "宁波市人民医院");
		Activity dep = shows(Host.next(), "心血管内科");
		click(dep, "外科");
		click(shows(dep, "骨科"), "内科");
		click(shows(dep, "心血管内科"), "心血管内科");
		click(shows(Host.next(), "孙强"), "孙强");
		click(shows(Host.next(), "50元"), "预约");
		Activity slot = shows(Host.next(), "08:30");
		// Picking a taken time is not refused at once; the refusal comes as a toast when the
		// update button is pressed.
		click(slot, "08:00"); // taken
		Host.click(slot, R.id.update_btn);
		assertEquals(slot.getString(R.string.toast_time_error), Host.toast());
		click(slot, "08:30");
		Host.click(slot, R.id.update_btn);
		Activity det = shows(shows(Host.next(), "孙强"), "上午");
		// The detail screen makes the server store a captcha for this phone; the row object is
		// kept to detect the next one.
		Host.waitFor(() -> captcha() != null);
		Map<String, Object> first = captcha();
		Host.type(det, R.id.order_captcha_et, "x");
		Host.click(det, R.id.order_btn);
		// Compares by identity: the wait ends once the lookup yields a row other than the object
		// kept in first, after the wrong code "x" was sent.
		Host.waitFor(() -> captcha() != first);
		assertEquals("验证码错误", Host.toast());
		// Types the code the server holds, so this second order attempt passes the captcha check.
		Host.type(det, R.id.order_captcha_et, String.valueOf(captcha().get("code")));
		Host.click(det, R.id.order_btn);
		Host.waitFor(det::isFinishing);
		shows(shows(Host.next(), "孙强"), "上午");
		// The booking marks slot 5009-2 with hyzt "1" and stores an order of patient 1 that points
		// at it.
		assertEquals("1", stored(st -> st.find("slots", "yyhyid", "5009-2").get("hyzt")));
		assertEquals("5009-2", stored(st -> st.find("orders", "hzid", 1).get("yyhyid")));

		click(main, "专家预约"); // the chosen hospital's specialists
		// The specialists screen receives the hospital's id as its "str" extra.
		assertEquals("330200001", shows(Host.next(), "孙强").getIntent().getStringExtra("str"));
	}

	/** The micro-site as SelectDepartmentActivity's link opens it, with the hospital list's bean. */
	Activity site(String yyid) {
		Intent it = new Intent();
		// Turns the server's hospital row into the bean by a JSON round trip, so the map's keys
		// must match the bean's field names.
		it.putExtra("bean", (HospitalListResult) JSONUtile.json2Obj(JSONUtile.obj2Json(stored(st -> st.find("hospitals", "yyid", yyid))),
				HospitalListResult.class));
		return shows(Host.open(HosWZActivity.class, it), "0571");
	}

	Activity link(Activity site, int id) throws Exception {
		Host.click(site, id);
		// Host.next builds and resumes the screen that the tile started, or returns null if none
		// was started.
		return Host.next();
	}

	@Test
	public void microSite() throws Exception {
		Host.login();
		Activity site = site("330100002");
		assertTrue(Host.texts(site).containsAll(asList("杭州市儿童医院", "三级乙等", "杭州市西湖区文三路100号")));
		Host.click(site, R.id.doc_collect_iv);
		Host.waitFor(() -> site.getString(R.string.collect_success).equals(Host.toast()));
		// The favorite is stored with the hospital's id as objId and the logged-in first user as
		// patId.
		assertEquals("1", stored(st -> st.find("favorites", "objId", "330100002").get("patId")).toString());
		Activity fav = Host.open(CollectActivity.class, new Intent());
		// The pager's adapter is set after a load; setCurrentItem is ignored while there is none,
		// so the test waits first.
		Host.waitFor(() -> ((ViewPager) fav.findViewById(R.id.pager_view)).getAdapter() != null);
		((ViewPager) fav.findViewById(R.id.pager_view)).setCurrentItem(1);
		shows(fav, "杭州市儿童医院");
		Host.click(site, R.id.bar_btn_iv);
		// The bar button opens a dialog; the latest dialog is read to check it names the hospital.
		TextView name = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.doc_name_tv);
		assertEquals("杭州市儿童医院", name.getText().toString());
		// ids and screens are paired by index, so each tile must keep its place in both arrays.
		int[] ids = {R.id.yyjs_layout, R.id.yypj_layout, R.id.yjjy_layout, R.id.yydh_layout, R.id.yygh_layout, R.id.zdks_layout, R.id.zjjs_layout};
		String[] screens = {"HosIntroduceActivity", "HosAccessActivity", "HosYJJYActivity", "HosGuideActivity", "SelectDepartmentActivity",
				"EmphasisOfficeActivity", "DocSelectActivity"};
		for (int i = 0; i < ids.length; i++) {
			Host.click(site, ids[i]);
			// getNextStartedActivity removes the intent it returns, so each round checks only the
			// screen started by that tap; the suffix check ignores the package.
			assertTrue(shadowOf(site.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
		}
	}

	@Test
	public void hospitalIntro() throws Exception {
		shows(link(site("330100002"), R.id.yyjs_layout), "专注儿童疾病诊治");
	}

	@Test
	public void hospitalRatingsPageByPage() throws Exception {
		stored(st -> {
			// Adds eleven ratings for the hospital, with rising times; the count label is expected
			// to read 12, so the server's data must hold one more rating for it besides these.
			for (int i = 0; i < 11; i++) {
				st.table("ratings").add(Call.map("rateId", 100 + i, "hzxm", "患者" + i, "hosId", "330100002", "rateManner", 4,
						"rateEffect", 4, "rateCost", 4, "rateContent", "评价" + i, "rateTime", 1800000000000L + i));
			}
			return null;
		});
		Host.login();
		// Waits for the eleventh rating's text before the page-by-page load is tried.
		Activity rates = shows(link(site("330100002"), R.id.yypj_layout), "评价10");
		assertTrue(Host.texts(rates).contains("12条"));
		AbsListView list = (AbsListView) rates.findViewById(R.id.list_lv);
		// setSelection does not fire scroll callbacks here, so the test jumps to the last row and
		// then calls the list's scroll listener itself.
		list.setSelection(list.getCount() - 1);
		Host.runClock(100);
		shadowOf(list).getOnScrollListener().onScroll(list, 0, 0, 0);
		// State 0 is AbsListView's idle state; being idle at the end of the list is what the wait
		// below expects to load the next page.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
		Host.waitFor(() -> list.getAdapter().getCount() == 12);
	}

	@Test
	public void hospitalFeedback() throws Exception {
		Host.login();
		Activity add = link(site("330100002"), R.id.yjjy_layout);
		Host.click(add, R.id.bar_btn_tv);
		// Submitting with nothing typed is refused with a toast and the screen stays open.
		assertEquals(add.getString(R.string.toast_check_all_message), Host.toast());
		Host.type(add, R.id.add_title_detail_et, "候诊区座位太少");
		Host.click(add, R.id.bar_btn_tv);
		// A filled-in feedback is sent and the screen closes once the server has answered.
		Host.waitFor(add::isFinishing);
		assertEquals("候诊区座位太少", stored(st -> st.find("hosadvices", "hosId", "330100002").get("content")));
	}

	@Test
	public void hospitalGuide() throws Exception {
		Activity guide = link(site("330100002"), R.id.yydh_layout);
		assertTrue(Host.texts(guide).containsAll(asList("杭州市儿童医院", "杭州市西湖区文三路100号", "0571-87000002")));
		guide.findViewById(R.id.hos_phone_tv).performClick();
		// Tapping the phone number starts an activity whose data is a tel: URI of the hospital's
		// number.
		assertEquals("tel:0571-87000002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void keyDepartmentDoctorsAndTheirSessions() throws Exception {
		// The second seed user, so its favorite below is told apart from the first user's by patId
		// 2.
		Host.login("13800000002", "654321");
		Activity key = shows(link(site("330100001"), R.id.zdks_layout), "市级重点专科");
		// The first tab shown lists city-level departments only; the other tab holds the
		// department checked later.
		assertFalse(Host.texts(key).contains("消化内科"));
		click(key, "省级重点专科");
		Activity docs = shows(shows(Host.next(), "王建国"), "李芳");
		Host.click(docs, R.id.bar_btn_iv);
		Host.waitFor(() -> docs.getString(R.string.collect_success).equals(Host.toast()));
		// The favorite of the doctors screen is stored with objId "101" for the second user.
		assertEquals("101", stored(st -> st.find("favorites", "patId", 2).get("objId")));
		click(docs, "王建国");
		Activity ses = shows(Host.next(), "60元");
		assertTrue(Host.texts(ses).containsAll(asList("心血管内科", "消化内科")));
		// find matches substrings, while texts().contains needs a whole text to be equal, so this
		// passes when "晚上" is only part of a longer label.
		assertTrue(find(ses.getWindow().getDecorView(), "晚上") != null);
	}

	/** The city search by name, which only an old copy of the hospital list (out of the build) opens. */
	@Test
	public void cityListByNameLoadsEachCityOnceAndThenStops() throws Exception {
		SelectCityActivity city = Host.open(SelectCityActivity.class, new Intent());
		Host.type(city, R.id.city_name_et, "州");
		// Called directly in place of a real scroll to the list's end.
		city.OnRenovationStart(); // scrolled to the end
		ListView list = city.findViewById(R.id.list_lv);
		List<String> names = new ArrayList<>();
		// The list's adapter is a HeaderViewListAdapter; unwrapping it gives the CityAdapter and
		// its citys list.
		for (CityBean c : ((CityAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).citys) {
			names.add(c.cityName);
		}
		// The three cities whose names contain "州", each once although a further load was asked
		// for.
		assertEquals(asList("杭州市", "温州市", "广州市"), names);
		Field more = LoadMoreList.class.getDeclaredField("isLoadMore");
		more.setAccessible(true);
		// isLoadMore is private, so it is read by reflection; false means no more loading while
		// the name filter is set.
		assertFalse(more.getBoolean(list));
		Host.type(city, R.id.city_name_et, "");
		// Clearing the filter turns loading more on again.
		assertTrue(more.getBoolean(list));
	}
}
