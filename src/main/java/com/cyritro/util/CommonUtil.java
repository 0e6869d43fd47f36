/*
 * Wraps one private SharedPreferences file for string values and adds a static splitter for text
 * joined with regx.
 */
package com.cyritro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首选项读写和分隔文本的工具
 */
public class CommonUtil {

	/** 连接类型和内容的分隔符，也用作 split 的正则 */
	public static final String regx = "@#@";

	private static final String PREFS = "cyritro_common";

	private SharedPreferences preferences;

	public CommonUtil(Context context) {
		preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		return preferences.getString(key, null);
	}

	public void saveValueByKey(String key, String value) {
		// commit writes synchronously, and its success result is ignored.
		preferences.edit().putString(key, value).commit();
	}

	/** 把用 regx 连接的文本拆成各项，末尾的空项也保留 */
	public static String[] getTextItems(String text) {
		// Limit -1 keeps trailing empty items: "a@#@" gives ["a", ""] rather than ["a"].
		return text.split(regx, -1);
	}
}
