/*
 * Runs the health screens reached from the home modules under Robolectric: the questionnaire,
 * blood pressure and glucose entry with their charts, a glucose list query, and the hospital guide
 * from body picture to doctors. Every test starts logged in. Screens opened by the app are taken
 * with `Host.next` or built from the last started intent. The helpers read the pager's current
 * page, press keypad keys, set the time and hand the result back, read point heights from the
 * chart's drawn circles, and map picture points to touch points.
 */
package com.pellevo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.healthquestion.HealthQuestionActivity;
import com.pellevo.appNet.manage.BloodGlucoseListDataManager;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseListData;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import cn.mellezo.ddyshz.R;

/** The health jobs from the main screen's home modules, through the screens to the stand-in and back. */
public class HealthJobsTest extends HostTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts from a logged-in main screen, since the home modules come from a
		// logged-in user's data.
		Host.login();
	}

	/** Clicks the home module button with this model id; the app starts the module's screen. */
	private static void module(int id) {
		MainActivity main = Host.main();
		// The module buttons arrive with the home data, so the click waits until a view with this
		// id exists.
		Host.waitFor(() -> main.findViewById(id) != null);
		main.findViewById(id).performClick();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void questionnaireIsAnsweredScoredAndItsLastResultShownAgain() throws Exception {
		module(15);
		ActivityController<HealthQuestionActivity> c = Robolectric.buildActivity(HealthQuestionActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		HealthQuestionActivity list = c.get();
		Host.waitFor(() -> Host.texts(list).contains("睡眠质量自评"));
		ListView rows = (ListView) list.findViewById(R.id.list_lv);
		// The first real row sits after the list headers, so its index is the header count.
		rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.question_edit_iv).performClick();
		Activity quiz = Host.next();
		// "1/4" means the quiz loaded four questions and shows the first.
		Host.waitFor(() -> "1/4".equals(text(quiz, R.id.title_num_tv)));
		// Each page's option view ids run from 0, and each click answers that page and moves to
		// the next.
		for (int pick : new int[] {1, 2, 1, 0}) {
			page(quiz, R.id.pager).findViewById(pick).performClick();
		}
		// Answering the fourth question closes the quiz and opens its result.
		assertTrue(quiz.isFinishing());
		Activity result = Host.next();
		Host.waitFor(() -> "睡眠一般".equals(text(result, R.id.health_result_tv)));
		assertEquals("4", stored(st -> String.valueOf(st.find("pattestanswers", "testId", "1").get("answerScore"))));

		// Resuming reloads the list, and the clock run lets the rows rebind, so the row now shows
		// the last result with today's date.
		c.pause().resume();
		Host.runClock(100);
		TextView last = (TextView) rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.question_see_last_tv);
		assertTrue(last.getText().toString().endsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		last.performClick();
		Activity again = Host.next();
		Host.waitFor(() -> "睡眠一般".equals(text(again, R.id.health_result_tv)));
	}

	/** The page the pager shows, once its scroll has settled. */
	private static View page(Activity a, int pagerId) {
		// One second of clock lets any page scroll finish before the pages are compared.
		Host.runClock(1000);
		ViewPager vp = (ViewPager) a.findViewById(pagerId);
		for (int i = 0; i < vp.getChildCount(); i++) {
			// The pager lays each page out at item index times pager width, so with a width of
			// 480, item 1 is the child whose left edge is 480.
			if (vp.getChildAt(i).getLeft() == vp.getCurrentItem() * vp.getWidth()) {
				return vp.getChildAt(i);
			}
		}
		// No child at the current position means the pager has not laid out that page.
		throw new AssertionError("no page");
	}

	/** Presses keys of the keypad page: a digit or '.', '>' the next key, '<' the delete key. */
	private static void keys(View page, String keys) {
		for (char k : keys.toCharArray()) {
			(k == '<' ? page.findViewById(R.id.key_deletv_iv) : page.findViewWithTag(k == '>' ? "" : "" + k)).performClick();
		}
	}

	/** Picks the time 8点:30分 on the time page, confirms, and hands the result to the caller. */
	private static void time(Activity key, Activity caller) {
		View page = page(key, R.id.vp);
		ViewGroup picker = (ViewGroup) page.findViewById(R.id.time_picker);
		((NumberPicker) picker.getChildAt(0)).setValue(8);
		((NumberPicker) picker.getChildAt(1)).setValue(3);
		page.findViewById(R.id.confirm_btn).performClick();
		assertTrue(key.isFinishing());
		// The key screen was started by the app rather than by the caller under Robolectric, so
		// its result code and data are handed to the caller by hand.
		shadowOf(caller).receiveResult(key.getIntent(), shadowOf(key).getResultCode(), shadowOf(key).getResultIntent());
	}

	/** How high above zero the chart draws each point: the first line's, then the second's, left to right. */
	private static float[] points(View page) {
		View chart = page.findViewById(R.id.graph);
		// Drawing into a bitmap canvas lets the Robolectric canvas shadow record every circle the
		// chart draws.
		Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
		chart.draw(canvas);
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		// Integer division halves the circle count, since each point is two circles; the
		// even-indexed circle gives each point's centre.
		float[] heights = new float[drawn.getCirclePaintHistoryCount() / 2];   // each point: a circle, a white one inside
		float zero = 0;
		for (int i = 0; i < heights.length; i++) {
			heights[i] = drawn.getDrawnCircle(2 * i).centerY;
			// Screen y grows downward, so the largest centre y is the baseline. The fold below
			// turns each y into height above it: with baseline 300, a point at 200 has height 100.
			zero = Math.max(zero, heights[i]);
		}
		for (int i = 0; i < heights.length; i++) {
			heights[i] = zero - heights[i];
		}
		return heights;
	}

	/** Today 8:30, in ms. */
	private static long eightThirty() {
		Calendar c = Calendar.getInstance();
		// Keeps today's date in the default time zone and sets only the time, as the key screen's
		// picked time does.
		c.set(Calendar.HOUR_OF_DAY, 8);
		c.set(Calendar.MINUTE, 30);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	@Test
	public void bloodPressureReadingIsKeyedInAndShownInTheListAndChart() throws Exception {
		module(9);
		Activity index = Host.next();
		View pressure = page(index, R.id.pager_view);
		// Fourteen points are seven days on each of the two lines.
		Host.waitFor(() -> points(pressure).length == 14);   // a week of both pressures
		pressure.findViewById(R.id.fab_btn).performClick();
		Activity key = Host.next();
		// Pressing next with no value is refused with the blood pressure error toast.
		keys(page(key, R.id.vp), ">");
		assertEquals(index.getString(R.string.toast_blood_error), Host.toast());
		// The first value keyed is 80 and the second is 120; they are stored as `dbp` 80 and `sbp`
		// 120.
		keys(page(key, R.id.vp), "80>");
		keys(page(key, R.id.vp), "120>");
		time(key, index);
		Host.waitFor(() -> Host.texts(index).contains("120.0/80.0"));
		float[] points = points(pressure);   // today's 120 and 80, the days before 0
		// Index 6 is today on the first line and index 13 today on the second, so 120 over 80
		// gives 1.5.
		assertEquals(1.5f, points[6] / points[13], 0.01);
		// Yesterday's points on both lines are at the baseline, since only today has a reading.
		assertEquals(0, points[5] + points[12], 0);
		Map<String, Object> row = stored(st -> st.table("bloodpressures").get(0));
		assertEquals(Arrays.asList(120.0, 80.0, eightThirty()), Arrays.asList(row.get("sbp"), row.get("dbp"), row.get("bpTime")));
	}

	@Test
	public void glucoseReadingIsKeyedInWithItsMealTime() throws Exception {
		module(9);
		Activity index = Host.next();
		((ViewPager) index.findViewById(R.id.pager_view)).setCurrentItem(1);
		View glucose = page(index, R.id.pager_view);
		Host.waitFor(() -> points(glucose).length == 14);
		glucose.findViewById(R.id.no_eat_btn).performClick();
		// 300 ms of clock lets the app start the key screen after the fasting button's click.
		Host.runClock(300);
		Activity key = Host.next();
		keys(page(key, R.id.vp), "35>");
		// 35 is refused with the glucose error toast.
		assertEquals(index.getString(R.string.toast_glucose_small_error), Host.toast());
		// Two deletes clear the two digits before 5.6 is keyed and confirmed.
		keys(page(key, R.id.vp), "<<5.6>");
		time(key, index);
		Host.waitFor(() -> Host.texts(index).contains("5.6"));
		assertTrue(Host.texts(index).contains(index.getString(R.string.no_eat)));
		float[] points = points(glucose);   // today's point is on the fasting line only
		// The fasting reading lands on the second line only, so today's first-line point stays at
		// the baseline.
		assertTrue(points[13] > 0 && points[6] == 0);
		Map<String, Object> row = stored(st -> st.table("bloodglucoses").get(0));
		// The fasting button stores `bgType` "0".
		assertEquals(Arrays.asList(5.6, "0", eightThirty()), Arrays.asList(row.get("bg"), row.get("bgType"), row.get("bgTime")));
	}

	/** Taps the body picture at a point of its 240x480 picture (drawn centred, fitted). */
	private static void tap(View v, float x, float y) {
		// The picture fits by the smaller scale and is centred. For a 480 by 480 view, s is 1 and
		// the x offset is 120, so picture point (120, 145) becomes touch point (240, 145).
		float s = Math.min(v.getWidth() / 240f, v.getHeight() / 480f);
		x = (v.getWidth() - 240 * s) / 2 + x * s;
		y = (v.getHeight() - 480 * s) / 2 + y * s;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// The clock run lets the view act on the tap before the caller looks for a dialog or
		// screen.
		Host.runClock(100);
	}

	@Test
	public void aGlucoseQueryWithoutADayFilterDropsTheFilterOfTheQueryBefore() {
		Host.Replies r = new Host.Replies();
		// The manager reports through `r`; `await` waits for the message, and `last` gives its
		// data.
		BloodGlucoseListDataManager glucose = new BloodGlucoseListDataManager(r);
		long now = System.currentTimeMillis();
		glucose.setData(1L, now - 86400000L, now, "1");
		glucose.doRequest();
		r.await();
		// The four-argument call adds the filter "1", and nothing matches it.
		assertEquals(0, ((BloodGlucoseListData) r.last()).list.size()); // no readings yet
		glucose.setData(1L, now - 86400000L, now);
		glucose.doRequest();
		r.await();
		assertEquals(4, ((BloodGlucoseListData) r.last()).list.size()); // the chart: two days, two meal times a day
	}

	@Test
	public void hospitalGuideLeadsFromTheBodyPictureToTheDoctorsOfARecommendedDepartment() throws Exception {
		module(4);
		Activity guide = Host.next();
		View body = page(guide, R.id.pager).findViewById(R.id.HotClickView);
		// The first tap on the body asks for the age in a dialog before any part can be chosen.
		tap(body, 120, 145);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		ask.findViewById(R.id.dlg_confirm_tv).performClick();
		// Confirming with no age is refused with the empty-age toast.
		assertEquals(guide.getString(R.string.toast_age_et_empty), Host.toast());
		((TextView) ask.findViewById(R.id.dlg_et)).setText("45");
		ask.findViewById(R.id.dlg_confirm_tv).performClick();
		Host.click(guide, R.id.hospital_guide_part_tv);
		ListAdapter parts = ((ListView) page(guide, R.id.pager).findViewById(R.id.list)).getAdapter();
		// The parts list loads ten parts; index 6 is checked by name.
		Host.waitFor(() -> parts.getCount() == 10);
		assertEquals("男性生殖", ((DzParts) parts.getItem(6)).getPartName());
		Host.click(guide, R.id.hospital_guide_body_tv);
		// With the age now known, tapping the same point opens the symptoms screen directly.
		tap(body, 120, 145);

		Activity symptoms = Host.next();
		Host.waitFor(() -> Host.texts(symptoms).contains("心悸"));
		ListView list = (ListView) symptoms.findViewById(R.id.list_lv);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity maps = Host.next();
		Host.waitFor(() -> Host.texts(maps).contains("胸闷气短"));
		assertTrue(Host.texts(maps).contains("宁波市人民医院"));
		// Ticking the symptom check box lets next go on to the department screen.
		maps.findViewById(R.id.dz_symptom_cb).performClick();
		Host.click(maps, R.id.symptom_next_btn);
		Activity depts = Host.next();
		// The chosen symptom reaches the department screen as the string extra "7".
		assertEquals("7", depts.getIntent().getStringExtra("str"));
		Host.waitFor(() -> Host.texts(depts).contains("宁波市人民医院"));
		list = (ListView) depts.findViewById(R.id.list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity doctors = Host.next();
		Host.waitFor(() -> Host.texts(doctors).contains("李芳"));
	}
}
