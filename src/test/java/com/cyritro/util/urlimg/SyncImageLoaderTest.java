/*
 * Drives SyncImageLoader with images served by a local server through the HTTP proxy properties,
 * recording each callback by position together with the name of the thread that ran it. The loader
 * is built on the HandlerThread "loader-owner", and the recorded names show that answers arrive on
 * that thread. Worker threads are counted by scanning all stack traces for frames of
 * SyncImageLoader's nested classes. settle waits until no such thread remains and then until the
 * owner's queue drains, so assertions see every callback.
 */
package com.cyritro.util.urlimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;

import com.cyritro.util.MD5;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes bytes as a device does: a broken file is no image
public class SyncImageLoaderTest {

	private static final String IMG = "http://img.shop-app.example/images/";

	private ServerStandIn server;
	private HandlerThread looper;
	private Handler handler;
	private SyncImageLoader loader;
	/** position -> "image"/"error" and the thread that was told */
	private final Map<Integer, String> told = new TreeMap<Integer, String>();

	private final SyncImageLoader.OnImageLoadListener listener = new SyncImageLoader.OnImageLoadListener() {
		public void onImageLoad(Integer t, Drawable drawable) {
			// A null drawable is recorded as "null", which keeps it apart from a real image in the
			// expected strings.
			tell(t, (drawable != null ? "image" : "null") + "@" + Thread.currentThread().getName());
		}

		public void onError(Integer t) {
			tell(t, "error@" + Thread.currentThread().getName());
		}
	};

	@Before
	public void setUp() throws Exception {
		server = ServerStandIn.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		looper = new HandlerThread("loader-owner");
		looper.start();
		handler = new Handler(looper.getLooper());
		// the loader posts to the thread that built it
		handler.post(() -> loader = new SyncImageLoader(RuntimeEnvironment.getApplication()));
		// Waits for the posted constructor to run, so loader is set before any test uses it.
		settle();
	}

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		looper.quit();
		server.stop();
	}

	@Test
	public void deliversImageOrErrorDroppingBrokenCache() throws Exception {
		// The cache file name is the MD5 of the full URL under wbNews/cache on external storage;
		// three bytes written there give a cached entry that cannot be decoded.
		File broken = new File(Environment.getExternalStorageDirectory() + "/wbNews/cache/" + MD5.getMD5(IMG + "green.png"));
		broken.getParentFile().mkdirs();
		Files.write(broken.toPath(), new byte[] { 1, 2, 3 });
		loader.loadImage(0, IMG + "red.png", listener, 1);
		loader.loadImage(1, IMG + "none.png", listener, 1);
		loader.loadImage(2, IMG + "green.png", listener, 1);
		await(3);
		// red.png loads, none.png is missing on the server, and green.png hits the undecodable
		// cache file; all three answers reach the owner thread.
		assertEquals("{0=image@loader-owner, 1=error@loader-owner, 2=error@loader-owner}", told.toString());
		assertFalse(broken.exists());
		// with the broken file gone the image is fetched again
		told.clear();
		loader.loadImage(2, IMG + "green.png", listener, 1);
		await(1);
		assertEquals("image@loader-owner", told.get(2));
	}

	@Test
	public void afterLockOnlyRangeLoadsOnUnlock() throws Exception {
		// Locking before any request makes every worker block, so nothing can load before the
		// range is set.
		loader.lock();
		// Only positions 1 and 2 are inside the range; position 3 reuses red.png yet gets no
		// answer, so the decision is made by position, not by URL.
		loader.setLoadLimit(1, 2);
		String[] names = { "red", "green", "blue", "red" };
		for (int i = 0; i < names.length; i++) {
			loader.loadImage(i, IMG + names[i] + ".png", listener, 1);
		}
		// each worker waits for unlock()
		while (workers(Thread.State.WAITING) < names.length) {
			Thread.sleep(10);
		}
		assertTrue(told.isEmpty());
		loader.unlock();
		await(2);
		assertEquals("{1=image@loader-owner, 2=image@loader-owner}", told.toString());
	}

	/** waits for n answers, then until the loader's workers are done and the owner thread is idle */
	private void await(int n) throws Exception {
		// Gives up after 1000 polls of 10 ms, about 10 s, so a missing answer shows up in the
		// assertion instead of hanging the test.
		for (int i = 0; i < 1000 && size() < n; i++) {
			Thread.sleep(10);
		}
		settle();
	}

	/**
	 * Synchronized with tell, because callbacks write from the owner thread while the test thread
	 * reads.
	 */
	private synchronized int size() {
		return told.size();
	}

	private synchronized void tell(Integer t, String what) {
		told.put(t, what);
	}

	/** worker threads of the loader (in the given state, or any) */
	private static int workers(Thread.State state) {
		int n = 0;
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement s : e.getValue()) {
				// The "$" prefix matches only nested and anonymous classes of the loader; break
				// counts each thread once even when several of its frames match.
				if (s.getClassName().startsWith(SyncImageLoader.class.getName() + "$")
						&& (state == null || e.getKey().getState() == state)) {
					n++;
					break;
				}
			}
		}
		return n;
	}

	private void settle() throws Exception {
		while (workers(null) > 0) {
			Thread.sleep(10);
		}
		CountDownLatch idle = new CountDownLatch(1);
		// A runnable posted now runs after everything queued earlier, so once it counts down,
		// every callback posted by the workers has been delivered.
		handler.post(idle::countDown);
		assertTrue(idle.await(10, TimeUnit.SECONDS));
	}
}
