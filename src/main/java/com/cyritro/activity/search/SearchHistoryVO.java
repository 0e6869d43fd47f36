/*
 * Serializable holder for one search history entry, which carries only its code.
 */
package com.cyritro.activity.search;

import java.io.Serializable;

/**
 * 一条搜索历史
 */
public class SearchHistoryVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 搜索的编码 */
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
