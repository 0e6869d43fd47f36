/*
 * Groups three separate lists of SftHomeOneBean entries, each set and read on its own with no
 * copying or checks. Serializing this bean carries every nested entry along, so each list
 * implementation must itself be serializable.
 */
package com.cyritro.model.bean;

import java.io.Serializable;
import java.util.List;

public class SftHomeOnesBean implements Serializable{
	private static final long serialVersionUID = 8396613010179415579L;
	private List<SftHomeOneBean> bottommenuxmlmodel;
	private List<SftHomeOneBean> homexmlmodel;
	private List<SftHomeOneBean> xmlmodel;
	
	
	/**
	 * Any of the three lists stays null until its setter is called, so callers must check before
	 * iterating.
	 */
	public List<SftHomeOneBean> getBottommenuxmlmodel() {
		return bottommenuxmlmodel;
	}
	public void setBottommenuxmlmodel(List<SftHomeOneBean> bottommenuxmlmodel) {
		this.bottommenuxmlmodel = bottommenuxmlmodel;
	}
	public List<SftHomeOneBean> getHomexmlmodel() {
		return homexmlmodel;
	}
	public void setHomexmlmodel(List<SftHomeOneBean> homexmlmodel) {
		this.homexmlmodel = homexmlmodel;
	}
	public List<SftHomeOneBean> getXmlmodel() {
		return xmlmodel;
	}
	public void setXmlmodel(List<SftHomeOneBean> xmlmodel) {
		this.xmlmodel = xmlmodel;
	}
	
	
}
