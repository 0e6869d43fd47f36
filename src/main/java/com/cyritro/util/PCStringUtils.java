/*
 * String checks, plus a parser that turns area JSON into ProvinceCityVo provinces with their
 * cities attached.
 */
package com.cyritro.util;

import com.cyritro.ui.sortlistview.ProvinceCityVo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具
 */
public class PCStringUtils {

	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only strings count as empty.
		return str == null || str.trim().length() == 0;
	}

	/** 文本 "null" 也当作空 */
	public static boolean isNullOrEmpty2(String str) {
		// The left check runs first, so str is non-null when trim is called; " NULL " also counts
		// as empty.
		return isNullOrEmpty(str) || "null".equalsIgnoreCase(str.trim());
	}

	/**
	 * 读入地区文件的 JSON：[{"code":"110000","name":"北京市","citys":[["110101","东城区"],...]},...]，
	 * 得到各省及其下属城市
	 */
	public static List<ProvinceCityVo> getDistrictsByJsonApi2(String json) throws JSONException {
		List<ProvinceCityVo> provinces = new ArrayList<ProvinceCityVo>();
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			JSONObject p = array.getJSONObject(i);
			ProvinceCityVo province = new ProvinceCityVo();
			province.setAreaCode(p.getString("code"));
			province.setName(p.getString("name"));
			// getJSONArray and getString throw JSONException when a province lacks code, name or
			// citys, so one bad entry fails the whole parse. Each city is a two-item array, code
			// then name, and sortLetters is left unset.
			JSONArray citys = p.getJSONArray("citys");
			for (int j = 0; j < citys.length(); j++) {
				ProvinceCityVo city = new ProvinceCityVo();
				city.setAreaCode(citys.getJSONArray(j).getString(0));
				city.setName(citys.getJSONArray(j).getString(1));
				province.addItem(city);
			}
			provinces.add(province);
		}
		return provinces;
	}
}
