/*
 * Response holder whose payload is a single DATA string on top of ResultInfo's CODE and DESC;
 * toString shows DATA alone.
 */
package com.selmenix.android_szhrrq.domain;

public class RegisterResultInfo extends ResultInfo {

	private String DATA;

	public RegisterResultInfo() {

	}

	public RegisterResultInfo(String dATA) {
		DATA = dATA;
	}

	public String getDATA() {
		return DATA;
	}

	public void setDATA(String dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "RegisterResultInfo [DATA=" + DATA + "]";
	}

}
