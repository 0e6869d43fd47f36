/*
 * Serializable paging result that holds index, size and total as plain ints. Each is 0 until set,
 * and nothing checks total against index or size.
 */
package com.cyritro.model.vo;

import java.io.Serializable;

/**
 * 分页结果：页号、每页条数、总条数（与请求的 index/size 对应）
 */
public class VoTopResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private int index;
	private int size;
	private int total;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
