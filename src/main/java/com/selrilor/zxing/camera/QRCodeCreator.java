/*
 * Encodes text as a barcode with ZXing, copies the returned bit matrix into an ARGB bitmap pixel
 * by pixel, and optionally scales a logo into a centred square over it.
 */
package com.selrilor.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片，中间可放一个小图标
 */
public class QRCodeCreator {

	private static final int BLACK = 0xFF000000;
	private static final int WHITE = 0xFFFFFFFF;

	/**
	 * @param text 内容 (UTF-8)
	 * @param format 码制
	 * @param width
	 * @param height
	 * @param logo 中间的图标，可为 null
	 * @return 码图
	 * @throws WriterException 无法编码
	 */
	public static Bitmap encodeAsBitmap(String text, BarcodeFormat format, int width, int height, Bitmap logo)
			throws WriterException {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// 高容错，中间盖住图标也能识别
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		// The bitmap takes its size from the matrix, not from width and height, so it always
		// matches whatever the writer returned.
		BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height, hints);
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// The buffer is row-major, at index y * w + x, which fits the stride w given to
				// setPixels; set modules become opaque black and the rest opaque white.
				pixels[y * w + x] = matrix.get(x, y) ? BLACK : WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		if (logo != null) {
			// 图标边长为码图的 1/5，居中
			int size = Math.min(w, h) / 5;
			// Example: for a 300x300 code, size is 60 and left = top = 120, so drawBitmap with a
			// null source rectangle scales the whole logo into 120..180 on both axes.
			int left = (w - size) / 2;
			int top = (h - size) / 2;
			new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
		}
		return bitmap;
	}
}
