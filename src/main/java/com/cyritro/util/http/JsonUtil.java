/*
 * Builds service URLs and fetches them through NetUtil, turning the text replies into strings,
 * string arrays or a key-to-integer map. Several fetch methods pass the URL from a matching ...Url
 * builder to NetUtil.getJsonData, which returns the whole body as one string; getAreaCoding
 * instead uses NetUtil.getData. Most builders start from the static BASE_URL and add the shared
 * TRACEBACK, PRODCONTENTIAMGE or JSON_FORMAT fields. Failure handling differs by method: some
 * rethrow network errors, some return null, and getServerResponse returns a fixed fallback text.
 */
package com.cyritro.util.http;

import android.os.Environment;

import com.cyritro.model.Global;
import com.cyritro.util.CommonUtil;
import com.cyritro.util.L;
import com.cyritro.util.PCStringUtils;

import java.io.File;
import java.io.IOException;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class JsonUtil {

	/**
	 * Non-final, so reassigning it changes every URL built from it afterwards.
	 */
	public static String BASE_URL = "http://main-service.example/";

	public static String BASE_URL_API2 = "http://second-service.example/";
	public static String TRACEBACK = "traceback";
	public static String CENTERCODE = "HeiLongJiang";
	public static String JSON_FORMAT = "json";
	public static String PRODCONTENTIAMGE = "prodcontentiamge";

	int pageSize = 10;

	// 获得String数组的方法
	public static String[] getStringArr(String url) throws Exception {
		// Placeholder only: every failure path returns or throws before this text could be parsed.
		String showData = "网络出错";
		JSONObject jsonObject = null;
		// IOException and its subclasses, such as ProtocolException and MalformedURLException, are
		// rethrown; any other exception is logged and gives null.
		try {
			showData = NetUtil.getJsonData(url);
		} catch (ProtocolException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// A body that is not JSON, or that has no "result" key, throws JSONException out of this
		// method.
		jsonObject = new JSONObject(showData);
		showData = jsonObject.getString("result");

		// Trace: result ["x\ny","z"] (literal backslash-n) loses its brackets, is cut to "x\ny" at
		// the first comma, loses its quotes and splits into [x, y].
		if (showData.startsWith("["))
			showData = showData.substring(1, showData.length());
		if (showData.endsWith("]"))
			showData = showData.substring(0, showData.length() - 1);

		// With several quoted items, only the text before the first comma is kept, so later items
		// are dropped.
		if (showData.contains("\",\""))
			showData = showData.substring(0, showData.indexOf(","));
		if (showData.contains("\""))
			showData = showData.replace("\"", "");
		// The regex matches a literal backslash followed by n, not a newline character.
		return showData.split("\\\\n");
	}

	// 获得String数组的方法
	public static String[] getStringArrSplit(String url) throws Exception {
		String showData;
		try {
			// Network and protocol errors are logged and rethrown; any other exception returns
			// null.
			showData = NetUtil.getJsonData(url);
		} catch (ProtocolException pe) {
			showData = "网络出错";
			pe.printStackTrace();
			throw pe;
		} catch (IOException pe) {
			showData = "网络出错";
			pe.printStackTrace();
			throw pe;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		JSONObject jsonObject = new JSONObject(showData);
		showData = jsonObject.getString("result");

		// All quotes are removed and the text is split on every comma, e.g. a,"b",c gives [a, b,
		// c]; brackets are not stripped here.
		showData = showData.replaceAll("\"", "");
		return showData.split(",");
	}

	// check update
	public static HashMap<String, Integer> getCheckUpdate() {
		HashMap<String, Integer> resultMap = null;
		String url = BASE_URL + "/checkUpdate";
		String jsonData = null;
		try {
			// Any fetch failure yields null rather than an empty map.
			jsonData = NetUtil.getJsonData(url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// Expects CRLF-separated key:value lines, e.g. "a:5\r\nb:1" gives {a=5, b=1}.
		String[] item = jsonData.split("\r\n");
		if (item != null && item.length > 0) {

			resultMap = new HashMap<String, Integer>();
			for (int i = 0; i < item.length; i++) {
				// Lines that do not split into exactly two parts, such as "a:b:c" or a blank line,
				// are skipped; a repeated key keeps its last value; a non-numeric value throws an
				// uncaught NumberFormatException.
				String[] key_value = item[i].split(":");
				if (key_value.length == 2)
					resultMap.put(key_value[0], Integer.parseInt(key_value[1]));
			}
			return resultMap;
		}
		return resultMap;
	}

	// 获得result字段的字符串
	public static String getResult(String jsonData) throws Exception {
		String showData = null;

		JSONObject jsonObject = new JSONObject(jsonData);
		// JSONObject.getString throws JSONException when the key is absent.
		showData = jsonObject.getString("result");
		return showData;
	}

	// 获得服务器返回的字符串方法
	public static String getServerResponse(String url) throws Exception {
		String showData = "网络出错";
		try {
			// If the fetch throws, the initial fallback text is returned unchanged; only the final
			// catch logs the error.
			showData = NetUtil.getJsonData(url);
		} catch (ProtocolException e) {

		} catch (IOException e) {

		} catch (Exception e) {
			e.printStackTrace();
			showData = "网络出错";
		}

		return showData;
	}

	// 获得指定key的字符串
	public static String getResultByKey(String oldJsonData, String key) throws Exception {
		String showData = null;
		JSONObject jsonObject = new JSONObject(oldJsonData);
		showData = jsonObject.getString(key);
		return showData;
	}

	// ############# 获得商品的精准搜索结果list #############start
	public static String[] searchGoodCodeInfo(String code) {
		// Null codes and codes of two characters or fewer return null without calling CommonUtil.
		if (code != null && code.length() > 2) {
			return CommonUtil.getTextItems(code);
		}

		return null;
	}

	// ############# 获得商品的精准搜索结果list #############end

	// ############# 获得地址列表 #############start
	public static String getAreaList() throws Exception {
		String resultJsonData = NetUtil.getJsonData(getAreaListUrl());
		return resultJsonData;
	}

	public static String getVersionCode() throws Exception {
		String resultJsonData = NetUtil.getJsonData("http://files.shop-app.example//versioncode.txt");
		return resultJsonData;
	}

	public static int getVersionCodeApp(String name) throws Exception {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/paicc";
		// Saves into a paicc folder on external storage and returns the downFile code: 1 if the
		// file already exists, -1 if writing failed, 0 after a new download.
		int resultJsonData = NetUtil.downFile("http://files.shop-app.example/" + File.separator + name, path, name);
		return resultJsonData;
	}

	public static String getAreaListUrl() {
		StringBuffer url = new StringBuffer("http://districts-service.example/");
		url.append("/districts");
		return url.toString();
	}

	// ############# 获得地址列表 #############end

	// ############# 获取地址的ID
	public static String getAreaCoding(String provinceName, String cityName, String countyName) throws Exception {
		// Uses getData, a GET with a 30-second connect timeout, then strips every CRLF from the
		// reply.
		String result = NetUtil.getData(getAreaCodingUrl(provinceName, cityName, countyName));
		result = result.replace("\r\n", "");
		return result;
	}

	// ############# 获取地址的ID #################end

	// ############# 生成获取地址的ID的URL
	public static String getAreaCodingUrl(String provinceName, String cityName, String countyName) throws Exception {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/district/");
		// The province segment is always encoded; city and county are each added only when
		// non-empty, so ("A", "", "C") gives BASE_URL + "/district/A/C".
		url.append(URLEncoder.encode(provinceName, "utf-8"));
		if (cityName != null && !"".equals(cityName)) {
			url.append("/");
			url.append(URLEncoder.encode(cityName, "utf-8"));
		}
		if (countyName != null && !"".equals(countyName)) {
			url.append("/");
			url.append(URLEncoder.encode(countyName, "utf-8"));
		}
		return url.toString();
	}

	// ############# 生成获取地址的ID的URL #################end

	// ############# 获得分类列表dtb_category#############start
	public static String getCategoriesList() throws Exception {
		String resultJsonData = NetUtil.getJsonData(getCategoriesListUrl());
		return resultJsonData;
	}

	public static String getCategoriesListUrl() {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/categories/product");
		return url.toString();
	}

	// ############# 获得分类列表dtb_category#################end

	// ############# 获得商品明细内容#############start
	public static String getGoodDetailUrl(String id) {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/products/");
		url.append(id);
		return url.toString();
	}

	// ############# 获得商品明细内容#################end

	public static String[] getHotWord() throws Exception {
		String resultJsonData = NetUtil.getJsonData(getHotWordUrl());
		String[] result = null;
		// A null or empty reply gives null instead of an empty array.
		if (!PCStringUtils.isNullOrEmpty(resultJsonData)) {
			// Trace: " a\r\nb \r\n" trims to "a\r\nb", drops CR to "a\nb" and splits into [a, b].
			resultJsonData = resultJsonData.trim();
			resultJsonData = resultJsonData.replace("\r", "");
			result = resultJsonData.split("\n");
		}
		return result;
	}

	public static String[] getHotWord(String resultJsonData) throws Exception {
		String[] result = null;
		// Same splitting on caller-supplied text; unlike the no-argument overload there is no null
		// check, so null input throws NullPointerException.
		resultJsonData = resultJsonData.trim();
		resultJsonData = resultJsonData.replace("\r", "");
		result = resultJsonData.split("\n");
		return result;
	}

	public static String getHotWordUrl() {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/hotwords/product");
		return url.toString();
	}

	public static String searchGood(int searchType, String name, int index, int size) {
		String result = null;
		try {
			String url = null;
			// Example: searchGood(1, "tea", 0, 10) requests BASE_URL +
			// "/products/1/tea?index=0&size=10&format=json".
			url = BASE_URL;
			url += "/";
			url += "products/";
			url += searchType;
			url += "/";
			url += URLEncoder.encode(name, "utf-8");
			url += "?index=";
			url += index;
			url += "&size=";
			url += size;
			url += "&format=";
			url += JSON_FORMAT;

			L.d("url", url);
			result = NetUtil.getJsonData(url);
		} catch (ProtocolException pe) {
			pe.printStackTrace();
		} catch (IOException pe) {
			pe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// ############# 获得商品精准搜索#############start
	public static String getStringbyTracebackCode(String tracebackCode, String batchNo) throws Exception {
		return NetUtil.getJsonData(getGoodByTracebackCodeUrl(tracebackCode, batchNo));
	}

	public static String getGoodByTracebackCodeUrl(String tracebackCode) {
		// Same as the two-argument form below, but without the batch number path segment.
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/");
		url.append(TRACEBACK);
		url.append("/");
		url.append(tracebackCode);
		url.append("?format=");
		url.append(JSON_FORMAT);
		return url.toString();
	}

	public static String getGoodByTracebackCodeUrl(String tracebackCode, String batchNo) {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/");
		url.append(TRACEBACK);
		url.append("/");
		url.append(tracebackCode);
		url.append("/");
		url.append(batchNo);
		url.append("?format=");
		url.append(JSON_FORMAT);
		return url.toString();
	}

	public static String getGoodbySysProdCodeUrl(String sysProdCode, String batchNo, String prodDate) {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/");
		url.append(PRODCONTENTIAMGE);
		url.append("/");
		// The "?" is always added, so if batchNo is empty and prodDate is set, the query begins
		// with "?&".
		url.append(sysProdCode + "?"); // 电子溯源码

		if (!PCStringUtils.isNullOrEmpty(batchNo))
			url.append("batchNo=" + batchNo); // 生产批号

		if (!PCStringUtils.isNullOrEmpty(prodDate))
			url.append("&prodDate=" + prodDate);

		url.append("&format=" + JSON_FORMAT);

		String Url = url.toString();
		// Example: code P1, no batchNo, prodDate D builds P1?&prodDate=D&format=json, which
		// becomes P1?prodDate=D&format=json.
		if (Url.contains("?&")) {
			Url = Url.replace("?&", "?");
		}

		return Url; // json 格式
	}

	// ############# 获取商品精准搜索可用内容#############end

	// ############# 获取门店可用热词#############start
	public static String getStoresHotWordUrl() {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/hotwords/store");
		return url.toString();
	}

	// ############# 获取门店可用热词#############end

	// ############# 门店详情#############start
	public static String getStoresByIdUrl(String Id) {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/stores/");
		url.append(Id);
		url.append("?format=" + JSON_FORMAT);
		return url.toString();
	}

	// ############# 门店详情#############end

	// ############# 根据门店ID 获取可用商品列表#############start
	public static String getGoodsByStoresUrl(String Id, int index, int size) {
		StringBuffer url = new StringBuffer(BASE_URL);
		url.append("/stores");
		url.append("/");
		url.append(Id);
		url.append("/products");
		url.append("?index=");
		url.append(index);
		url.append("&size=");
		url.append(size);
		url.append("&format=");
		url.append(JSON_FORMAT);
		return url.toString();
	}

	public static String[] getStoresHotWord() throws Exception {
		String resultJsonData = NetUtil.getJsonData(getStoresHotWordUrl());
		resultJsonData = resultJsonData.trim();
		// Only CRLF separates items here; bare LF line breaks stay joined, unlike getHotWord.
		return resultJsonData.split("\r\n");
	}

	public static String getVersionCode4V3NOXMPP()throws Exception  {
		// 首先去取版本号等信息
		String resultJsonData = NetUtil.getJsonData("http://updates.shop-app.example" + Global.APKVERSIONURL);
		return resultJsonData;
	}
}
