/*
 * Wraps one SftHomeOnesBean as its result, on top of whatever VoTopResult supplies.
 */
package com.cyritro.model.vo;

import com.cyritro.model.bean.SftHomeOnesBean;

import java.io.Serializable;

public class VoHomeAllInfo extends VoTopResult implements Serializable{
	private static final long serialVersionUID = -9013593910953569025L;
	/**
	 * Null until setResult is called.
	 */
	private SftHomeOnesBean result;

	public SftHomeOnesBean getResult() {
		return result;
	}

	public void setResult(SftHomeOnesBean result) {
		this.result = result;
	}

	
}
