/*
 * Carries version data: the latest version, a message, an update-pack string, a single release-log
 * string and a list of further instances of this same class. Accessors store and return values
 * unchanged, with no validation.
 */
package com.cyritro.model.vo;

import java.io.Serializable;
import java.util.List;

public class VersionInfoCyritroBean implements Serializable{
	private static final long serialVersionUID = 2205824129747669140L;

	private String latestVersion;
	private String message;
	/**
	 * Each element is a full VersionInfoCyritroBean, so an entry has its own relLog and may hold
	 * its own relLogs list; nothing here limits the nesting depth.
	 */
	private List<VersionInfoCyritroBean> relLogs;
	private String relLog;
	private String updatePack;

	public String getLatestVersion() {
		return latestVersion;
	}
	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}
	public String getUpdatePack() {
		return updatePack;
	}
	public void setUpdatePack(String updatePack) {
		this.updatePack = updatePack;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public List<VersionInfoCyritroBean> getRelLogs() {
		return relLogs;
	}
	public void setRelLogs(List<VersionInfoCyritroBean> relLogs) {
		this.relLogs = relLogs;
	}
	public String getRelLog() {
		return relLog;
	}
	public void setRelLog(String relLog) {
		this.relLog = relLog;
	}
	
	
}
