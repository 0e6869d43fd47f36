/*
 * Wraps one VersionInfoCyritroBean as its result; unlike VoHomeAllInfo it extends only Object.
 */
package com.cyritro.model.vo;

import java.io.Serializable;

public class VoVersionInfo implements Serializable {

	private static final long serialVersionUID = 4951191847237462894L;
	private VersionInfoCyritroBean result;

	public VersionInfoCyritroBean getResult() {
		return result;
	}

	public void setResult(VersionInfoCyritroBean result) {
		this.result = result;
	}
	
	

}
