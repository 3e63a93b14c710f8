/*
 * Adds an ImgDATA payload, kept in DATA and reached through getDATA and setDATA, to ResultInfo.
 */
package com.selmenix.android_szhrrq.domain;

public class ImgResultInfo extends ResultInfo{
	
	private ImgDATA DATA;
	
	public ImgResultInfo() {
		super();
	}
	
	public ImgResultInfo(ImgDATA dATA) {
		super();
		DATA = dATA;
	}

	public ImgDATA getDATA() {
		return DATA;
	}

	public void setDATA(ImgDATA dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "ImgResultInfo [DATA=" + DATA + "]";
	}
	
}
