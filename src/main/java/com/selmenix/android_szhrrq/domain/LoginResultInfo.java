/*
 * Adds a LoginData payload in DATA to ResultInfo. Unlike the other result classes shown, it does
 * not override toString.
 */
package com.selmenix.android_szhrrq.domain;

public class LoginResultInfo extends ResultInfo{
	
	private LoginData DATA;

	
	public LoginResultInfo() {
		super();
	}
	
	public LoginResultInfo(LoginData dATA) {
		super();
		DATA = dATA;
	}

	public LoginData getDATA() {
		return DATA;
	}

	public void setDATA(LoginData dATA) {
		DATA = dATA;
	}

}
