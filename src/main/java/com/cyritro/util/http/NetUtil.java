/*
 * Performs blocking HTTP GET reads and file downloads with HttpURLConnection and reports which
 * network type the device is on. getJsonData and getData read the whole response into memory byte
 * by byte and decode it with the platform default charset. downFile pairs getInputStreamFormUrl
 * with FileUtil to save a response to disk. getNetworkState checks WiFi before mobile, so a device
 * with both active reports WiFi.
 */
package com.cyritro.util.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.cyritro.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class NetUtil {

	public static final int NETWORN_NONE = 0;
	public static final int NETWORN_WIFI = 1;
	public static final int NETWORN_MOBILE = 2;
	
	public static int getNetworkState(Context context) {
		ConnectivityManager connMan = (ConnectivityManager) (context
				.getSystemService(Context.CONNECTIVITY_SERVICE));

		// Wifi
		NetworkInfo info = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A missing WiFi interface gives a null state, which matches neither constant and falls
		// through to the mobile check.
		NetworkInfo.State state = info != null ? info.getState() : null;

		// CONNECTING counts as available, so WiFi can be reported before the link is usable.
		if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
			return NETWORN_WIFI;
		}

		// Mobile network
		info = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		state = info != null ? info.getState() : null;

		if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
			return NETWORN_MOBILE;
		}

		return NETWORN_NONE;
	}

	public static String getJsonData(String httpUrl) throws IOException,
			ProtocolException, Exception {
		URL url = new URL(httpUrl);
		Log.e("NetUtil--getJsonData--line 25--", httpUrl);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// No timeouts are set, so a stalled server blocks the caller; an error status makes
		// getInputStream throw IOException.
		InputStream instream = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int len = -1;
		while ((len = instream.read()) != -1) {
			out.write(len);
			out.flush();
		}
		byte[] b = out.toByteArray();
		out.close();
		instream.close();
		// Decoded with the platform default charset, not the charset the server declares.
		String xml = new String(b);
		Log.e("NetUtil--getJsonData--line 42--", xml);
		return xml;
	}

	public static String getData(String httpUrl) throws IOException,
			ProtocolException, Exception {
		URL url = new URL(httpUrl);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Only the connect phase is bounded; reading has no timeout.
		conn.setConnectTimeout(30 * 1000);
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.setDoOutput(false);
		InputStream instream = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int len = -1;
		while ((len = instream.read()) != -1) {
			out.write(len);
			out.flush();
		}
		byte[] b = out.toByteArray();
		out.close();
		instream.close();
		String xml = new String(b);
		return xml;
	}

	public static int downFile(String urlstr, final String path, String fileName) {

		int i = 0;

		FileUtil fileUtils = new FileUtil();

		// An existing file returns 1 without network access; -1 means FileUtil returned no file, 0
		// a fresh download.
		if (FileUtil.isFileExist(path + "/" + fileName))
			return 1;
		else {
			InputStream inputStream = getInputStreamFormUrl(urlstr);

			File resultFile = fileUtils.writeToSDfromInput(path, fileName,
					inputStream);

			if (resultFile == null)
				return -1;
			return i;
		}
	}

	public static InputStream getInputStreamFormUrl(String urlstr) {
		InputStream inputStream = null;
		URL url;
		try {
			url = new URL(urlstr);
			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			// URL and IO failures are logged and give null; the stream is returned unread, so the
			// caller must close it.
			inputStream = urlConn.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}
	
	

}
