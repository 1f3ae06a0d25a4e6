package com.pellevo.start;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.pellevo.activity.WelcomeActiviy;
import com.pellevo.test.AppTestRunner;
import com.pellevo.test.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cn.mellezo.ddyshz.R;

/**
 * The start command (README), not a test: does the host's part. Starts the server stand-in, points
 * Constants at it, launches WelcomeActiviy with the app's MainApplication, lets the clock run and follows
 * the screens the app opens. On this first start that is the guide, whose last page's button the user
 * taps once; then the main screen. Saves a picture of each screen reached to target/ and prints its texts.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		Host.startServer();
		Activity screen = follow(Robolectric.buildActivity(WelcomeActiviy.class).setup().get());
		if (screen.findViewById(R.id.guide_page) != null) {
			ViewPager guide = (ViewPager) screen.findViewById(R.id.guide_page);
			guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
			Host.runClock(500);
			guide.findViewById(R.id.startMainActivity_btn).performClick();
			screen = follow(screen);
		}
	}

	/** Lets the clock run and follows the screens the app opens; shows the last one. */
	private static Activity follow(Activity screen) throws Exception {
		for (int i = 0; i < 5; i++) {
			Host.runClock(3500);
			Activity next = Host.next();
			if (next == null) {
				break;
			}
			screen = next;
		}
		Host.runClock(3000);
		String name = screen.getClass().getSimpleName();
		String dir = System.getProperty("screenshot.dir", "target");
		Host.savePicture(screen, new File(dir, "start-" + name + ".png").getPath());
		System.out.println(name + ": " + Host.texts(screen));
		return screen;
	}
}
