/*
 * Runs the app class named by start.class from the command line, with Android simulated by
 * Robolectric. A Service is created and started; an Activity is set up. Either way, settle then
 * pumps the main looper for start.wait ms. A service run prints the notifications that settle put
 * into the seen set, the broadcasts it sent and the files under external storage. An activity run
 * prints the texts of its window and of any showing dialog, then draws the window to a PNG.
 */
package com.cyritro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start: opens one of the app's screens, or runs its update service, in Robolectric (standing in for Android), lets the main
 * looper and the background work finish, prints what a user would see and saves the window as target/start-&lt;Class&gt;.png.
 *
 * <pre>
 * mvn -q test -Dtest=StartApp -Dstart.class=com.cyritro.activity.city.PHLocationCityListActivity
 *     [-Dstart.extra.KEY=VALUE ...] [-Dstart.proxy=127.0.0.1:8089] [-Dstart.wait=3000]
 * </pre>
 * An extra's VALUE is a text, a list of texts in brackets ([a,b,c]), a file's bytes (@path) or a boolean (true/false).
 * start.proxy points the app's HTTP requests at the server stand-in (set as http.proxyHost/Port once the app exists).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	/**
	 * Insertion-ordered and free of repeats: settle polls every 50 ms and finds the same posted
	 * notification each round, but it is kept and printed once.
	 */
	private final Set<String> seen = new LinkedHashSet<String>();

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// start.class must be set; Class.forName fails for an absent property or an unknown name.
		Class<?> cls = Class.forName(System.getProperty("start.class"));
		String proxy = System.getProperty("start.proxy");
		if (proxy != null) {
			System.setProperty("http.proxyHost", proxy.substring(0, proxy.lastIndexOf(':')));
			System.setProperty("http.proxyPort", proxy.substring(proxy.lastIndexOf(':') + 1));
		}
		// Reports external storage as mounted, so code that checks the storage state can write
		// there, and printFiles has a directory to walk.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent intent = new Intent(app, cls);
		// Each system property start.extra.KEY becomes an extra named KEY, typed by putExtra.
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith("start.extra.")) {
				putExtra(intent, name.substring("start.extra.".length()), System.getProperty(name));
			}
		}
		if (Service.class.isAssignableFrom(cls)) {
			// startCommand(0, 1) passes no flags and start id 1.
			Robolectric.buildService((Class<Service>) cls, intent).create().startCommand(0, 1);
			settle(app);
			for (String notification : seen) {
				System.out.println("notification: " + notification);
			}
			for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
				System.out.println("broadcast: " + broadcast.getAction());
			}
			printFiles(Environment.getExternalStorageDirectory());
		} else {
			// setup() takes the activity through create, start, resume and becoming visible, so
			// the decor view has a size when it is drawn below.
			Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
			settle(app);
			System.out.println("screen " + cls.getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
			View window = activity.getWindow().getDecorView();
			printTexts(window);
			// Only the most recent dialog is checked; earlier dialogs are not printed.
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog:");
				printTexts(dialog.getWindow().getDecorView());
			}
			// The bitmap has the decor view's laid-out size; a window of zero width or height
			// would make createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(bitmap));
			File png = new File("target", "start-" + cls.getSimpleName() + ".png");
			// The target directory must already exist under the working directory, or opening the
			// stream fails.
			FileOutputStream out = new FileOutputStream(png);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("saved " + png.getAbsolutePath());
		}
	}

	private static void putExtra(Intent intent, String key, String value) throws Exception {
		// The prefixes are checked in order, so "@[a]" reads a file named "[a]". A value of "True"
		// matches none of the tests and stays text, because the boolean test is case-sensitive.
		if (value.startsWith("@")) {
			intent.putExtra(key, Files.readAllBytes(new File(value.substring(1)).toPath()));
		} else if (value.startsWith("[") && value.endsWith("]")) {
			// "[a,b,c]" becomes the String array {a, b, c}; "[]" gives a one-element array holding
			// an empty string, because splitting "" yields [""].
			intent.putExtra(key, value.substring(1, value.length() - 1).split(","));
		} else if (value.equals("true") || value.equals("false")) {
			intent.putExtra(key, Boolean.parseBoolean(value));
		} else {
			intent.putExtra(key, value);
		}
	}

	/** Runs the main looper until start.wait ms have passed, noting each notification shown meanwhile. */
	private void settle(Context context) throws InterruptedException {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The wait is counted in wall-clock time: 3000 ms unless start.wait says otherwise.
		long end = System.currentTimeMillis() + Long.getLong("start.wait", 3000L);
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Notification n : shadowOf(manager).getAllNotifications()) {
				// A null ticker becomes the text "null". The content view is inflated into fresh
				// views just to read its texts.
				StringBuilder text = new StringBuilder(String.valueOf(n.tickerText));
				if (n.contentView != null) {
					collectTexts(n.contentView.apply(context, null), text);
				}
				seen.add(text.toString());
			}
			// The sleep lets background threads progress between idles, so their results posted to
			// the main looper are picked up in later rounds.
			Thread.sleep(50);
		}
	}

	private static void collectTexts(View view, StringBuilder out) {
		// Gone or invisible subtrees are skipped entirely, children included.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Any TextView subclass counts, such as buttons and edit fields. Each non-empty text is
		// prefixed with " | ", which printTexts splits on.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	private static void printTexts(View root) {
		StringBuilder out = new StringBuilder();
		collectTexts(root, out);
		// The leading separator gives an empty first piece, which is skipped; a text that itself
		// contains " | " is printed as several lines.
		for (String text : out.toString().split(" \\| ")) {
			if (text.length() > 0) {
				System.out.println("  " + text);
			}
		}
	}

	private static void printFiles(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null when the path is not a readable directory.
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				printFiles(f);
			} else {
				System.out.println("file: " + f.getAbsolutePath() + " (" + f.length() + " bytes)");
			}
		}
	}
}
