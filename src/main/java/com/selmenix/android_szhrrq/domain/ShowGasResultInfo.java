/*
 * Response holder whose DATA is a list of ShowGasDataInfo groups, added to ResultInfo's CODE and
 * DESC; toString prints the list but not CODE or DESC.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class ShowGasResultInfo extends ResultInfo {
	private List<ShowGasDataInfo> DATA;

	public ShowGasResultInfo() {

	}

	public ShowGasResultInfo(List<ShowGasDataInfo> dATA) {
		DATA = dATA;
	}

	public List<ShowGasDataInfo> getDATA() {
		return DATA;
	}

	public void setDATA(List<ShowGasDataInfo> dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "ShowGasResultInfo [DATA=" + DATA + "]";
	}

}
