package com.jalriza.news.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.prilarex.util.notifier.VNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host parts shared by the tests and the launcher: the news server stand-in, the proxy setting that
 * points the app's fixed base URL at it, the media info Robolectric's MediaPlayer needs before it
 * plays a URL, starting the app as the device does, and driving the main looper while requests run.
 */
public final class DtHost {

	/** Every audio URL plays this long (ms) under the host. */
	public static final int AUDIO_DURATION = 60000;

	/**
	 * Set once per JVM and shared by every test class.
	 */
	private static Process SERVER;
	private static Path DATA;
	private static int PORT;

	/**
	 * Starts the stand-in once per JVM on a free port, over a copy of its data that tests may add
	 * to, and points the proxy at it. Returns the copy.
	 */
	public static synchronized Path startServer() throws Exception {
		if (SERVER == null) {
			DATA = Files.createTempFile("news", ".txt");
			PORT = freePort();
			SERVER = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
					"stubs/server/NewsServer.java", String.valueOf(PORT), DATA.toString()).redirectErrorStream(true).start();
			// Ends the server process when the JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(SERVER::destroy));
			// The stand-in prints one line once it listens.
			new BufferedReader(new InputStreamReader(SERVER.getInputStream())).readLine();
		}
		// A fresh copy on every call, so data one test adds or edits never reaches the next.
		Files.copy(Paths.get("stubs/server/news.txt"), DATA, StandardCopyOption.REPLACE_EXISTING);
		setProxyPort(PORT);
		return DATA;
	}

	/** A port nothing listens on once this returns. */
	public static int freePort() throws Exception {
		// Port 0 lets the system pick a free port. Closing the socket leaves it unused.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** The JVM's standard proxy setting, which sends the app's requests to this machine. */
	public static void setProxyPort(int port) {
		// Only the route changes; the app's URLs keep their host. Tests switch the port between
		// requests to make them fail or succeed.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	public static int getServerPort() {
		return PORT;
	}

	public static void setMediaInfo() {
		// Every source reports 60000 ms and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(AUDIO_DURATION, 0));
	}

	/** Runs the main looper until the condition holds; fails after about ten seconds. */
	public static void idleUntil(BooleanSupplier condition) {
		// 1000 rounds of 10 ms sleep is about ten seconds. Idling before each check delivers
		// posted results, and the sleep lets background requests progress.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out waiting on the main looper");
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Starts the manifest's launcher activity as the device does, follows the activity it starts
	 * after the splash, and returns the main screen once its list page has loaded or failed.
	 */
	public static DtMainActivity startApp() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// 2000 ms covers the splash delay that DtAppJobsTest checks.
		idleFor(2000);
		DtMainActivity main = follow(splash, DtMainActivity.class);
		// The list page is a child activity in the group, so its view comes from the children
		// started so far.
		final View load = child(DtMediaListActivity.class).findViewById(R.id.lay_load);
		idleUntil(() -> load.getVisibility() != View.VISIBLE);
		return main;
	}

	/** Starts the activity that from asked for last, as the device does. */
	public static <T extends Activity> T follow(Activity from, Class<T> activityClass) {
		// Building with the started intent keeps its extras for the new activity.
		return Robolectric.buildActivity(activityClass, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** The newest child activity of that class started in a group. */
	public static <T extends Activity> T child(Class<T> activityClass) {
		List<Activity> children = ShadowLocalActivityManager.CHILDREN;
		// Scans from the end, so the newest match wins.
		for (int i = children.size() - 1; i >= 0; i--) {
			if (activityClass.isInstance(children.get(i))) {
				return activityClass.cast(children.get(i));
			}
		}
		throw new AssertionError("no " + activityClass.getSimpleName() + " started");
	}

	/** Row position of a list as the adapter builds it for the screen. */
	public static View row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row each time.
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Statics outlive a test in Robolectric's sandbox: lets requests under way end, stops the
	 * player and timer, and drops the global state and listeners, as the process ending does.
	 */
	public static void reset() throws Exception {
		// The sleep lets requests under way end, and the idle delivers their results before
		// anything is released.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		DtGlobal.releaseMediaPlayer();
		DtGlobal.releaseTimer();
		for (Field field : DtGlobal.class.getDeclaredFields()) {
			// VERSION is kept. Ints become 0 and the rest null; a static of another primitive type
			// would make set throw.
			if (Modifier.isStatic(field.getModifiers()) && !field.getName().equals("VERSION")) {
				field.setAccessible(true);
				field.set(null, field.getType() == int.class ? (Object) 0 : null);
			}
		}
		((List<?>) ReflectionHelpers.getField(VNotifier.getGlobalNotifier(), "mEntries")).clear();
		ShadowLocalActivityManager.CHILDREN.clear();
	}
}
