/*
 * Holds one entry as plain mutable values: two date strings, a description, a version string and a
 * list of SftHomeInnerImgBean items. Every accessor is a bare field read or write with no checks,
 * so any field may be null and nothing parses the dates or the version.
 */
package com.cyritro.model.bean;

import java.io.Serializable;
import java.util.List;

public class SftHomeOneBean implements Serializable{
	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 226916510973053095L;
	private String createddate;
	private String description;
	private List<SftHomeInnerImgBean> images;
	private String updateddate;
	private String version;
	public String getCreateddate() {
		return createddate;
	}
	public void setCreateddate(String createddate) {
		this.createddate = createddate;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it also change this bean.
	 */
	public List<SftHomeInnerImgBean> getImages() {
		return images;
	}
	public void setImages(List<SftHomeInnerImgBean> images) {
		this.images = images;
	}
	public String getUpdateddate() {
		return updateddate;
	}
	public void setUpdateddate(String updateddate) {
		this.updateddate = updateddate;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
	
}
