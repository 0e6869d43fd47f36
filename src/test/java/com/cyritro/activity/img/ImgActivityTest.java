/*
 * Opens ImgActivity with PNG bytes under the imgGuide extra and checks that the decoded bitmap is
 * shown. A horizontal swipe keeps the same bitmap. Two taps 400 ms apart leave the width alone,
 * while double taps widen the view until it passes three times the image width. All touches are
 * synthesised with explicit times, so the gaps between taps are exact.
 */
package com.cyritro.activity.img;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import com.cyritro.mobi.R;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgActivityTest {

	/**
	 * Down time and event time are both t; y is fixed at 100 and only x varies.
	 */
	static void touch(ScaleIamgeView v, int action, long t, float x) {
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 100, 0));
	}

	@Test
	public void showsImageAndDoubleTapZoomsUpToThreeTimesItsWidth() {
		// A solid red 200x100 image makes width and any sampled pixel predictable.
		Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		src.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		src.compress(Bitmap.CompressFormat.PNG, 100, png);
		Intent it = new Intent(RuntimeEnvironment.getApplication(), ImgActivity.class).putExtra("imgGuide", png.toByteArray());
		ImgActivity a = Robolectric.buildActivity(ImgActivity.class, it).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ScaleIamgeView v = (ScaleIamgeView) a.findViewById(R.id.div_main);
		Bitmap shown = ((BitmapDrawable) v.getDrawable()).getBitmap();
		assertEquals(200, shown.getWidth());
		assertEquals(Color.RED, shown.getPixel(100, 50));
		// 单图没有换图回调：横向滑动不换图也不出错
		touch(v, MotionEvent.ACTION_DOWN, 1000, 600);
		touch(v, MotionEvent.ACTION_MOVE, 1050, 400);
		touch(v, MotionEvent.ACTION_MOVE, 1100, 200);
		touch(v, MotionEvent.ACTION_UP, 1150, 200);
		assertSame(shown, ((BitmapDrawable) v.getDrawable()).getBitmap());

		int w = v.getWidth();
		// The starting width is expected to be positive and within 600, three times the 200-px
		// image width.
		assertTrue(w > 0 && w <= 600);
		// 两次按下相隔 400 ms：不放大
		touch(v, MotionEvent.ACTION_DOWN, 10000, 50);
		touch(v, MotionEvent.ACTION_UP, 10050, 50);
		touch(v, MotionEvent.ACTION_DOWN, 10400, 50);
		touch(v, MotionEvent.ACTION_UP, 10450, 50);
		assertEquals(w, v.getWidth());
		// 300 ms 内两次按下：每次宽度加 2 * (w * 0.5 / 4)，宽度超过 3 * 200 后不再放大
		int steps = 0;
		// At most 18 rounds, each starting 10 s after the last, so no tap pairs with one from the
		// previous round.
		for (long t = 20000; t < 200000; t += 10000) {
			touch(v, MotionEvent.ACTION_DOWN, t, 50);
			touch(v, MotionEvent.ACTION_UP, t + 50, 50);
			touch(v, MotionEvent.ACTION_DOWN, t + 100, 50);
			touch(v, MotionEvent.ACTION_UP, t + 150, 50);
			// Example from 320: 320 * 0.5 / 4 = 40 gives 400, then 500; 500 * 0.5 / 4 = 62.5
			// truncates to 62, giving 624, which is past 600, so the next round expects no change
			// and the loop stops.
			int expected = w <= 600 ? w + 2 * (int) (w * 0.5f / 4) : w;
			assertEquals(expected, v.getWidth());
			if (expected == w) {
				break;
			}
			w = expected;
			steps++;
		}
		assertTrue(steps >= 1);
		assertTrue(w > 600);
	}
}
