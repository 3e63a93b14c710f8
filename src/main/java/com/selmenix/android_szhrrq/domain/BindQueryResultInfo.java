/*
 * Adds to ResultInfo a list of AcctInfo entries, named DATA, that getDATA returns by reference.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class BindQueryResultInfo extends ResultInfo {

	private List<AcctInfo> DATA;

	public BindQueryResultInfo() {
		super();
	}

	public BindQueryResultInfo(List<AcctInfo> dATA) {
		super();
		DATA = dATA;
	}

	public List<AcctInfo> getDATA() {
		return DATA;
	}

	public void setDATA(List<AcctInfo> dATA) {
		DATA = dATA;
	}
}
