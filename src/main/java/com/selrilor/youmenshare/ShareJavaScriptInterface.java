/*
 * Holds one boolean show flag through its getter and setter. The constructors and both initConfig
 * methods accept arguments but keep none of them and change no state.
 */
package com.selrilor.youmenshare;

import com.cyritro.activity.PccHtmlMainActivity;

public class ShareJavaScriptInterface {
	public static final String DESCRIPTOR = "com.umeng.share";
	/**
	 * Package-private, and false until setShow is called.
	 */
	boolean isShow;

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public ShareJavaScriptInterface() {

	}

	public ShareJavaScriptInterface(PccHtmlMainActivity eimMainActivity) {
	}

	public void initConfig(String picture, String content,
                           final String url, final String title) {

	}

	public void initConfig_run(String picture, final String content,
                               final String url, final String title) {

	}

}
