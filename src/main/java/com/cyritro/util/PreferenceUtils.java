/*
 * Reads one string from the app's default SharedPreferences, returning defaultValue when the key
 * is missing.
 */
package com.cyritro.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

	public static String getPrefString(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}
}
