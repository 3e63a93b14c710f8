/*
 * Response holder whose DATA is one StopGasData, alongside the CODE and DESC from ResultInfo;
 * toString prints only DATA.
 */
package com.selmenix.android_szhrrq.domain;

public class StopGasResultInfo extends ResultInfo {

	private StopGasData DATA;

	public StopGasResultInfo() {

	}

	public StopGasResultInfo(StopGasData dATA) {
		DATA = dATA;
	}

	public StopGasData getDATA() {
		return DATA;
	}

	public void setDATA(StopGasData dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "StopGasResultInfo [DATA=" + DATA + "]";
	}

}
