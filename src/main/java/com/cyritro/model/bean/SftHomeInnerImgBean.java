/*
 * Serializable bean for one home-page image: a title, the image url and a link, each a plain
 * getter and setter pair with no checks.
 */
package com.cyritro.model.bean;

import java.io.Serializable;

/**
 * 首页的一张图片
 */
public class SftHomeInnerImgBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String url;
	private String link;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
