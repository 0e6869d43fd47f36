/*
 * Opens ImgGallerActivity with image URLs under the imgGuide extra, with HTTP sent through a local
 * proxy port served by ServerStandIn. It checks the progress bar while loading, that the shown
 * pixel matches the stub PNG, and the on-disk cache named by the URL's MD5. Swipes must step
 * forward and back through the images with wrap-round, and fall back to the cache once the server
 * stops. Missing or broken images must leave the screen open with nothing shown.
 */
package com.cyritro.activity.img;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.cyritro.mobi.R;
import com.cyritro.util.MD5;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgGallerActivityTest {

	private static final String HOST = "http://pic.example.com/images/";
	private static final String[] URLS = { HOST + "red.png", HOST + "green.png", HOST + "blue.png" };

	private ServerStandIn server;
	private ImgGallerActivity a;
	private ScaleIamgeView v;
	private ProgressBar pb;
	/**
	 * Each swipe moves this forward 10 s, so gestures never overlap and no tap pairs across
	 * swipes.
	 */
	private long time = 10000;

	@Before
	public void setUp() throws Exception {
		server = ServerStandIn.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void open(String... urls) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), ImgGallerActivity.class).putExtra("imgGuide", urls);
		// create() alone is used, so the test sees the state before loading finishes: the bar
		// visible and no drawable yet.
		a = Robolectric.buildActivity(ImgGallerActivity.class, it).create().get();
		v = (ScaleIamgeView) a.findViewById(R.id.div_main);
		pb = (ProgressBar) a.findViewById(R.id.div_pb);
	}

	/** 等后台加载结束 (进度条隐藏)，返回显示的颜色，没有图片时 0 */
	private int shownAfterLoad() throws InterruptedException {
		// Waits at most 500 rounds of 20 ms, about 10 s, for the bar to leave VISIBLE, then
		// requires it to be GONE and not merely invisible.
		for (int i = 0; i < 500 && pb.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, pb.getVisibility());
		return v.getDrawable() == null ? 0 : ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(10, 10);
	}

	/** 横向滑动 dx 像素 (负数为向左) */
	private void swipe(float dx) {
		time += 10000;
		// A left swipe starts at 250 and a right one at 50, so a 200-px swipe runs between 50 and
		// 250 either way.
		float x = dx < 0 ? 250 : 50;
		v.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x + dx, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, 100, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int colour(String name) throws Exception {
		byte[] png = Files.readAllBytes(new File("stubs/data/images/" + name + ".png").toPath());
		return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(10, 10);
	}

	private static File cacheOf(String url) {
		// The cache file is expected at wbNews/cache/ under external storage, named by the MD5 of
		// the URL.
		return new File(Environment.getExternalStorageDirectory() + "/wbNews/cache/" + MD5.getMD5(url));
	}

	@Test
	public void showsFirstImageWithProgressBarWhileLoading() throws Exception {
		open(URLS);
		assertEquals(View.VISIBLE, pb.getVisibility());
		assertNull(v.getDrawable());
		assertEquals(colour("red"), shownAfterLoad());
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/images/red.png").toPath()),
				Files.readAllBytes(cacheOf(URLS[0]).toPath()));
	}

	@Test
	public void swipesLoadNextAndPreviousWrappingRound() throws Exception {
		open(URLS);
		assertEquals(colour("red"), shownAfterLoad());
		// 轻点不换图，也不挪动位置
		v.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50, 100, 0));
		// Left swipes step red, green, blue, then wrap back to red; right swipes walk backwards
		// from red to blue.
		swipe(-200);
		assertEquals(colour("green"), shownAfterLoad());
		swipe(-200);
		assertEquals(colour("blue"), shownAfterLoad());
		swipe(-200);
		assertEquals(colour("red"), shownAfterLoad());
		swipe(200);
		assertEquals(colour("blue"), shownAfterLoad());
		swipe(200);
		assertEquals(colour("green"), shownAfterLoad());
		// 服务器停了：从缓存读
		server.stop();
		swipe(-200);
		// Blue was loaded earlier in this test, so its cached copy can stand in for the stopped
		// server.
		assertEquals(colour("blue"), shownAfterLoad());
		swipe(-100); // 不足 150 px：不换图
		assertEquals(View.GONE, pb.getVisibility());
	}

	@Test
	public void missingOrBrokenImageHidesBarAndKeepsScreenOpen() throws Exception {
		// Neither URL is expected to produce an image; a second image is there so a swipe can be
		// tested with both failing.
		open(HOST + "none.png", "http://pic.example.com/img/broken.png");
		assertEquals(0, shownAfterLoad());
		swipe(-200);
		assertEquals(0, shownAfterLoad());
		assertFalse(a.isFinishing());
		// A broken image must not leave a cache file behind.
		assertFalse(cacheOf("http://pic.example.com/img/broken.png").exists());
	}
}
