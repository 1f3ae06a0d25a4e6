/*
 * Checks the app's start: the welcome screen opens the guide only on the first start and the main
 * screen on later ones, and the main screen shows server data on its home tab and a login entry on
 * its Me tab. Each check drives the paused looper with Host.runClock and follows started screens
 * with Host.next.
 */
package com.pellevo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.pellevo.activity.GuideActivity;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.WelcomeActiviy;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import cn.mellezo.ddyshz.R;

/** The start: welcome, the guide on the first start only, and the main screen's home and me tabs. */
public class StartTest extends HostTest {

	@Test
	public void firstStartShowsTheGuideAndALaterStartGoesStraightToTheMainScreen() throws Exception {
		Robolectric.buildActivity(WelcomeActiviy.class).setup();
		Host.runClock(2000);
		// Two seconds in, the welcome screen has not yet started the next screen.
		assertNull(Host.next());
		Host.runClock(1000);
		Activity guide = Host.next();
		assertTrue(guide instanceof GuideActivity);
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_page);
		// The guide has four pages; the start button is on the last one, index 3, reached without
		// animation.
		assertEquals(4, pages.getAdapter().getCount());
		pages.setCurrentItem(3, false);
		Host.runClock(500);
		pages.findViewById(R.id.startMainActivity_btn).performClick();
		assertTrue(Host.next() instanceof MainActivity);

		Robolectric.buildActivity(WelcomeActiviy.class).setup();
		Host.runClock(3000);
		// The first start's guide left the state that sends this second start straight to the main
		// screen.
		assertTrue(Host.next() instanceof MainActivity);
	}

	@Test
	public void theHomeTabShowsTheStandInsDataAndTheMeTabOffersLogin() {
		MainActivity main = Host.main();
		// Passes once any news title stored on the server is shown on the home tab.
		Host.waitFor(() -> stored(st -> shown(Host.texts(main), st.table("news"), "newsTitle")));
		assertTrue(Host.texts(main).contains("网上预约"));

		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
		Host.runClock(1000);
		assertTrue(main.findViewById(R.id.setting_my_login_layout).isShown());
	}

	/** Whether the screen shows the field of one of the rows. */
	private static boolean shown(List<String> texts, List<Map<String, Object>> rows, String field) {
		// Returns false when rows is empty; a missing field becomes the text "null".
		for (Map<String, Object> row : rows) {
			if (texts.contains(String.valueOf(row.get(field)))) {
				return true;
			}
		}
		return false;
	}
}
