/*
 * Generates random UUID strings to serve as identifiers.
 */
package com.selrilor.db.manager;

import java.util.UUID;

public class ContacterManager {

	/**
	 * 获取一个ID
	 * 
	 * @return
	 */
	public static String nextID() {
		// 使用UUID 生成ID，保证ID的唯一性
		return UUID.randomUUID().toString();
	}
}
