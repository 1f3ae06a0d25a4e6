package com.pellevo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.pellevo.activity.GuideActivity;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.WelcomeActiviy;
import com.pellevo.test.AppTestRunner;
import com.pellevo.test.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import cn.mellezo.ddyshz.R;
import stubserver.StubServer;

/** The start: welcome, the guide on the first start only, and the main screen's four tabs. */
@RunWith(AppTestRunner.class)
public class StartTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void firstStartShowsTheGuideAndALaterStartGoesStraightToTheMainScreen() throws Exception {
		Robolectric.buildActivity(WelcomeActiviy.class).setup();
		Host.runClock(2000);
		assertNull(Host.next());
		Host.runClock(1000);
		Activity guide = Host.next();
		assertTrue(guide instanceof GuideActivity);
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_page);
		assertEquals(4, pages.getAdapter().getCount());
		pages.setCurrentItem(3, false);
		Host.runClock(500);
		pages.findViewById(R.id.startMainActivity_btn).performClick();
		assertTrue(Host.next() instanceof MainActivity);

		Robolectric.buildActivity(WelcomeActiviy.class).setup();
		Host.runClock(3000);
		assertTrue(Host.next() instanceof MainActivity);
	}

	@Test
	public void eachTabShowsTheStandInsData() {
		MainActivity main = Host.main();
		Host.waitFor(() -> shown(Host.texts(main), "news", "newsTitle"));
		assertTrue(Host.texts(main).contains("网上预约"));

		ViewPager tabs = (ViewPager) main.findViewById(R.id.pager);
		tabs.setCurrentItem(1);
		Host.waitFor(() -> shown(Host.texts(main), "news_forums", "forumName"));

		tabs.setCurrentItem(2);
		Host.waitFor(() -> shown(Host.texts(main), "bbs_posts", "postTitle"));
		assertTrue(shown(Host.texts(main), "bbs_forums", "forumName"));

		tabs.setCurrentItem(3);
		Host.runClock(1000);
		assertTrue(main.findViewById(R.id.setting_my_login_layout).isShown());
	}

	/** Whether the screen shows the field of a row of the stand-in's table. */
	private boolean shown(List<String> texts, String table, String field) {
		for (Map<String, Object> row : server.store.table(table)) {
			if (texts.contains(String.valueOf(row.get(field)))) {
				return true;
			}
		}
		return false;
	}
}
