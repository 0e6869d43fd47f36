/*
 * Singleton that turns Chinese text into pinyin with one pinyin4j output format, built once in the
 * private constructor. getSelling converts the whole string in a single call.
 */
package com.cyritro.ui.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j），小写、不带声调，ü 写作 v；非汉字原样保留
 */
public class CharacterParser {

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static CharacterParser instance = new CharacterParser();

	private HanyuPinyinOutputFormat format;

	private CharacterParser() {
		format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static CharacterParser getInstance() {
		return instance;
	}

	/**
	 * 整句转拼音，多音字按词库取词语的读音，例如 重庆 -> chongqing
	 */
	public String getSelling(String chs) {
		try {
			// The empty separator joins syllables directly, so 北京 becomes beijing, and the true
			// flag keeps characters that pinyin4j cannot convert.
			return PinyinHelper.toHanYuPinyinString(chs, format, "", true);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// 上面的格式组合是合法的，不会到这里
			return chs;
		}
	}
}
