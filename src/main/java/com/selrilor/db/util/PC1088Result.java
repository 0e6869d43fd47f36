/*
 * Turns JSON response text into value objects with Gson; the list method also keeps the raw result
 * field as its own JSON string.
 */
package com.selrilor.db.util;

import com.cyritro.model.vo.VoTopResult;
import com.cyritro.model.vo.VoVersionInfo;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TOP 方式
 *
 */
public class PC1088Result{

	
	/**
	 * 解析 分页列表 结果
	 * @param resultContent
	 */
	public static VoTopResult getVoTopResult(String resultContent) {
		Gson mPaserToJson = new Gson();
		VoTopResult mVoTopResult = mPaserToJson.fromJson(resultContent, VoTopResult.class);
		return mVoTopResult;
	}
	
	/**
	 * 提取列表 数据体 和 分页对象
	 * @param resultContent
	 * @return  0.对象; 1.json字符串
	 * @throws JSONException 
	 */
	public static ArrayList parseResult4List(String resultContent) throws JSONException {
		ArrayList list = new ArrayList();
		
		Gson mPaserToJson = new Gson();
		VoTopResult mVoTopResult = mPaserToJson.fromJson(resultContent, VoTopResult.class);
		// JSONObject throws JSONException if the result field is missing.
		JSONObject temp_jo_result = new JSONObject(resultContent);
		// Wraps result alone, so {"result":[1,2],"page":3} gives {"result":[1,2]}; getString
		// returns an array or object as its JSON text.
		String tempStr = "{\"result\":" + temp_jo_result.getString("result") +"}";
		
		// Callers rely on this order: index 0 holds the VoTopResult and index 1 holds the wrapped
		// string.
		list.add(mVoTopResult);
		list.add(tempStr);
		
		return list;
	}

	/**
	 * 解析版本信息
	 * @param contentStr
	 * @throws JSONException
	 */
	public static VoVersionInfo parseVoVersionInfo(String contentStr) throws JSONException {
		Gson mPaserToJson = new Gson();
		VoVersionInfo mVoVersionInfo = mPaserToJson.fromJson(contentStr, VoVersionInfo.class);
		return mVoVersionInfo;
	}
}
