/*
 * Fetches an image by URL with a disk cache. The bytes come from the cache file named after the
 * URL's MD5 when it exists, otherwise from an HTTP GET, and they are decoded with the requested
 * sample size. Downloaded bytes are cached only after they decode.
 */
package com.cyritro.util.urlimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.cyritro.util.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片工具：下载的图片按 URL 的 MD5 缓存在 /wbNews/cache/ 下
 */
public class PicUtil {

	/**
	 * 从 URL 取图片，缓存文件存在时直接读缓存
	 * 
	 * @param context
	 * @param url 图片地址
	 * @param sampleSize 采样率 (BitmapFactory inSampleSize)
	 * @return 图片
	 * @throws IOException 取不到或不是图片
	 */
	public static Drawable loadImageFromUrl(Context context, String url, int sampleSize) throws IOException {
		// The key is the MD5 hex of the full URL string, so URLs that differ only in their query
		// get separate files.
		File file = new File(Environment.getExternalStorageDirectory() + "/wbNews/cache/" + MD5.getMD5(url));
		byte[] data;
		if (file.exists()) {
			// A cache hit skips the network; a cached file that does not decode makes the call
			// throw below.
			data = readAll(new FileInputStream(file));
		} else {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Any status other than 200 ends in an IOException that names the code and URL.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
				}
				data = readAll(conn.getInputStream());
			} finally {
				conn.disconnect();
			}
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// inSampleSize n keeps every nth pixel in each direction; e.g. 2 turns an 800x600 image
		// into 400x300.
		opts.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		if (bitmap == null) {
			throw new IOException("not an image: " + url);
		}
		// 是图片才写缓存
		if (!file.exists()) {
			// Creates the cache folder on the first write; a failed write throws, and the decoded
			// image is not returned.
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		}
		// Wrapping with the context's resources gives the drawable the screen's density.
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	/**
	 * Reads the stream into memory until it ends and closes it even when a read fails.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4 * 1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
