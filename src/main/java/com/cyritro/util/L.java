/*
 * Thin wrappers over android.util.Log: the one-argument d logs under the fixed tag "mobi", and the
 * others take the caller's tag.
 */
package com.cyritro.util;

import android.util.Log;

/**
 * 日志工具
 */
public class L {

	private static final String TAG = "mobi";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
