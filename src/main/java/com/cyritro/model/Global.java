/*
 * Process-wide static settings and state: update server paths and request header, the local folder
 * for the unpacked web package, a preference key, the cached area list text, and the current and
 * default location choices.
 */
package com.cyritro.model;

import android.os.Environment;

/**
 * 全局变量：服务器地址、缓存键和当前选择的位置
 */
public class Global {

	/** 版本信息在更新服务器上的路径 */
	public static String APKVERSIONURL = "/version/android.json";

	/** 网页包的下载地址 */
	public static String DOWNZIPURL4CyriTroV3 = "http://updates.shop-app.example/update/package.zip";

	/** 更新请求的 Authorization 头 */
	public static String auth = "Basic bW9iaTptb2Jp";

	/** 网页包解压的根目录 */
	public static String HTML_MAIN = Environment.getExternalStorageDirectory().getAbsolutePath() + "/paicc/html";

	/** 下载中的网页包的文件名（不含 .zip） */
	public static String WEB_VERSION_TEMP = "web_temp";

	public static boolean WEB_MUST_UPDATE = false;

	/** 首选项中保存地区列表原文的键 */
	public static final String DISTRICTSJSONDATA = "districtsjsondata";

	/** 从服务器取得的地区列表原文，未取过时为 null */
	public static String allAreaCodeText = null;

	/**
	 * These are mutable statics with no synchronization, and the strings stay null until assigned.
	 */
	public static String current_province;
	public static String current_city;
	public static String current_postion;
	public static String current_postion_show;
	public static String default_province;
	public static String default_city;
	public static int postion_code = 0;
}
