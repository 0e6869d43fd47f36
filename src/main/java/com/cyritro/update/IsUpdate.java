/*
 * Supplies the fixed update list address as a plain string.
 */
package com.cyritro.update;

/**
 * 网页包更新的地址
 */
public class IsUpdate {

	/** 更新列表（包名、改名和删除的文件）的地址 */
	public String getCheckUpdateListUrl() {
		return "http://updates.shop-app.example/update/list";
	}
}
