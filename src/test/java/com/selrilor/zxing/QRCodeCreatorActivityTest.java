/*
 * Builds QRCodeCreatorActivity with Robolectric and decodes the QR code it shows with zxing's
 * QRCodeReader. Native graphics mode gives real pixels, so the decoder can read the bitmaps. One
 * test checks the screen: size, the launcher icon in the centre, the menu popup toggling and back
 * finishing. Another checks that a missing extra shows nothing. encodeAsBitmap is also tested
 * directly, with and without a centre image.
 */
package com.selrilor.zxing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyritro.mobi.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selrilor.zxing.activity.QRCodeCreatorActivity;
import com.selrilor.zxing.camera.QRCodeCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeCreatorActivityTest {

	private static final String TEXT = "深圳通 https://example.com/a?b=1";

	/**
	 * Copies the bitmap's ARGB pixels into a luminance source; decode throws if no code is found,
	 * so every call here also asserts the code is readable.
	 */
	private static Result decode(Bitmap b) throws Exception {
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))));
	}

	@Test
	public void screenShowsReadableCodeWithIconAndMenuToggles() throws Exception {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), QRCodeCreatorActivity.class)
				.putExtra("qrcode", TEXT);
		QRCodeCreatorActivity a = Robolectric.buildActivity(QRCodeCreatorActivity.class, it).setup().get();
		Bitmap code = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.qrcode_img)).getDrawable()).getBitmap();
		// The activity renders at 350 x 350, so 175, 175 is the centre where the icon is drawn.
		assertEquals(350, code.getWidth());
		assertEquals(350, code.getHeight());
		assertEquals(TEXT, decode(code).getText());
		Bitmap icon = BitmapFactory.decodeResource(a.getResources(), R.drawable.ic_launcher);
		assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), code.getPixel(175, 175));

		// The same button opens the popup and, on the second click below, closes it.
		a.findViewById(R.id.qrcode_menu).performClick();
		// The popup is fetched from the application shadow, which tracks the most recently shown
		// window.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals("编辑", ((TextView) popup.getContentView().findViewById(R.id.textview_edit)).getText().toString());
		assertEquals("文件", ((TextView) popup.getContentView().findViewById(R.id.textview_file)).getText().toString());
		assertEquals("关于", ((TextView) popup.getContentView().findViewById(R.id.textview_about)).getText().toString());
		a.findViewById(R.id.qrcode_menu).performClick();
		assertFalse(popup.isShowing());

		a.findViewById(R.id.title_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutExtraNoCodeIsShown() {
		// With no qrcode extra, the image stays empty and the activity does not finish.
		QRCodeCreatorActivity a = Robolectric.buildActivity(QRCodeCreatorActivity.class).setup().get();
		assertNull(((ImageView) a.findViewById(R.id.qrcode_img)).getDrawable());
		assertFalse(a.isFinishing());
	}

	@Test
	public void encoderRules() throws Exception {
		// 无图标：中间仍是码，高容错 H，UTF-8 中文可读回
		Bitmap plain = QRCodeCreator.encodeAsBitmap(TEXT, BarcodeFormat.QR_CODE, 200, 200, null);
		Result r = decode(plain);
		assertEquals(TEXT, r.getText());
		// The decoder reports the error correction level, so H is read back from the code itself.
		assertEquals("H", r.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
		int c = plain.getPixel(100, 100);
		// The centre is pure black or white, so no image is drawn when the logo is null.
		assertTrue(c == Color.BLACK || c == Color.WHITE);

		// 图标缩成 1/5 画在正中，码仍可读
		Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		Bitmap withLogo = QRCodeCreator.encodeAsBitmap(TEXT, BarcodeFormat.QR_CODE, 200, 200, red);
		// A 200 / 5 = 40 px logo centred in 200 px spans 80 to 119, so 79 and 120 lie just outside
		// it.
		assertEquals(Color.RED, withLogo.getPixel(80, 80));
		assertEquals(Color.RED, withLogo.getPixel(119, 119));
		assertNotEquals(Color.RED, withLogo.getPixel(79, 100));
		assertNotEquals(Color.RED, withLogo.getPixel(120, 100));
		// The logo covers 40 * 40 = 1600 of 40000 pixels, 4 percent, and the code still decodes.
		assertEquals(TEXT, decode(withLogo).getText());
	}
}
