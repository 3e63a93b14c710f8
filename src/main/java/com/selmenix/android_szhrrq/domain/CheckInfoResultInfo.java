/*
 * Wraps a CheckInfoData payload in DATA on top of the inherited ResultInfo state; getDATA returns
 * null until the constructor or setDATA supplies one.
 */
package com.selmenix.android_szhrrq.domain;

public class CheckInfoResultInfo extends ResultInfo {
	private CheckInfoData DATA;
	
	public CheckInfoResultInfo() {
		super();
	}

	public CheckInfoResultInfo(CheckInfoData DATA) {
		super();
		this.DATA = DATA;
	}

	public CheckInfoData getDATA() {
		return DATA;
	}

	public void setDATA(CheckInfoData DATA) {
		this.DATA = DATA;
	}

	@Override
	public String toString() {
		return "CheckInfoResultInfo [DATA=" + DATA + "]";
	}
	
}
