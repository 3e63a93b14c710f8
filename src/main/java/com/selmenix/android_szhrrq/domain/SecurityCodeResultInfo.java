/*
 * Response holder carrying a string-to-string map as DATA alongside ResultInfo's CODE and DESC;
 * toString prints only the map.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.Map;

public class SecurityCodeResultInfo extends ResultInfo {

	/**
	 * Kept by reference, so later changes to the passed map show through getDATA.
	 */
	private Map<String, String> DATA;

	public SecurityCodeResultInfo() {

	}

	public SecurityCodeResultInfo(Map<String, String> dATA) {
		DATA = dATA;
	}

	public Map<String, String> getDATA() {
		return DATA;
	}

	public void setDATA(Map<String, String> dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "SecurityCodeResultInfo [DATA=" + DATA + "]";
	}

}
