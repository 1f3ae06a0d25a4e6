package com.pellevo.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.constants.Constants;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.account.LoginActivity;
import com.common.net.able.DataManagerCallBack;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.ddyshz.R;
import stubserver.StubServer;

/**
 * The host's part in tests: a fresh server stand-in that Constants points at, and waiting on the main
 * looper (paused in Robolectric) until a reply has arrived.
 */
public final class Host {

	private Host() {
	}

	/**
	 * The app starts on OUT_SEARVICE, here the stand-in on 127.0.0.1; TEST_SEARVICE, where the parameter
	 * page's switch goes, is the same stand-in under this machine's other name, localhost.
	 */
	public static StubServer startServer() throws Exception {
		StubServer server = StubServer.start(0);
		Constants.SEARVICE = Constants.OUT_SEARVICE = server.appUrl();
		Constants.SEARVICE_API = Constants.OUT_SEARVICE_API = server.apiUrl();
		Constants.TEST_SEARVICE = server.appUrl().replace("127.0.0.1", "localhost");
		Constants.TEST_SEARVICE_API = server.apiUrl().replace("127.0.0.1", "localhost");
		return server;
	}

	/** Runs the main looper until cond holds; fails after 30 s. */
	public static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the app's clock run for ms, running what falls due on the main looper. */
	public static void runClock(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Does the system's part for the activity the app started last: creates, starts and resumes it. */
	public static Activity next() throws Exception {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts a screen as the app would, with the intent's extras; creates, starts and resumes it. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), cls);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The main screen, as the welcome screen opens it, with its first tab loaded. */
	public static MainActivity main() {
		MainActivity main = open(MainActivity.class, new Intent());
		runClock(1000);
		return main;
	}

	/** Logs in through the app's LoginActivity, as the user does; fails when it doesn't close. */
	public static void login(String phone, String password) {
		LoginActivity login = open(LoginActivity.class, new Intent());
		type(login, R.id.login_name_et, phone);
		type(login, R.id.login_password_et, password);
		login.findViewById(R.id.login_btn).performClick();
		waitFor(login::isFinishing);
	}

	/** Logs in as the stand-in's first seed user. */
	public static void login() {
		login("13800000001", "123456");
	}

	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	public static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the last toast shown, or null. */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts the screen shows, in view order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Draws the screen into a PNG (needs @GraphicsMode(NATIVE)). */
	public static void savePicture(Activity activity, String path) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A DataManagerCallBack that keeps what it is given. */
	public static final class Replies implements DataManagerCallBack {
		public final List<Integer> whats = new ArrayList<>();
		public final List<Object> objs = new ArrayList<>();

		@Override
		public void onBackBase(int what, int arg1, int arg2, Object obj) {
			whats.add(what);
			objs.add(obj);
		}

		/** Waits for the next reply and gives its what; its object is last(). */
		public int await() {
			int n = whats.size();
			waitFor(() -> whats.size() > n);
			return whats.get(n);
		}

		@SuppressWarnings("unchecked")
		public <T> T last() {
			return (T) objs.get(objs.size() - 1);
		}
	}
}
