/*
 * Serializable node of a two-level area tree: a province holds its cities in a list created on
 * demand by addItem. Equality and hash use only area code and name, so sortLetters and the city
 * list do not affect matching or set and map lookup.
 */
package com.cyritro.ui.sortlistview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 省或城市：名称、地区代码、排序字母和下属城市（没有下属时为 null）
 */
public class ProvinceCityVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String areaCode;
	/** 拼音首字母，A-Z 或 # */
	private String sortLetters;
	private List<ProvinceCityVo> citys;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public List<ProvinceCityVo> getCitys() {
		return citys;
	}

	/** 加入一个下属城市 */
	public void addItem(ProvinceCityVo city) {
		// The list exists only after the first addItem, so getCitys returns null for a node with
		// no cities.
		if (citys == null) {
			citys = new ArrayList<ProvinceCityVo>();
		}
		citys.add(city);
	}

	/** 代码和名称相同即为同一地区（从 city.ser 读回的对象也能对上） */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ProvinceCityVo)) {
			return false;
		}
		ProvinceCityVo other = (ProvinceCityVo) o;
		// Objects.equals counts two null codes, or two null names, as equal.
		return Objects.equals(areaCode, other.areaCode) && Objects.equals(name, other.name);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal objects hash alike.
		return Objects.hash(areaCode, name);
	}
}
