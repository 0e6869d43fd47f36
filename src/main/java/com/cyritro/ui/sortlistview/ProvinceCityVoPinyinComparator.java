/*
 * Orders items by their sortLetters string, with "#" after every letter and the rest compared by
 * String.compareTo, e.g. "B" before "C" before "#". sortLetters must be non-null on both sides.
 */
package com.cyritro.ui.sortlistview;

import java.util.Comparator;

/**
 * 按排序字母 A-Z 排列，# 放在最后
 */
public class ProvinceCityVoPinyinComparator implements Comparator<ProvinceCityVo> {

	@Override
	public int compare(ProvinceCityVo o1, ProvinceCityVo o2) {
		String l1 = o1.getSortLetters();
		String l2 = o2.getSortLetters();
		if (l1.equals(l2)) {
			return 0;
		}
		if ("#".equals(l1)) {
			return 1;
		}
		if ("#".equals(l2)) {
			return -1;
		}
		return l1.compareTo(l2);
	}
}
