/*
 * Response holder that places a CheckRecordDataInfo in DATA beside the inherited ResultInfo state;
 * callers reach the records through getDATA().getSecuRecord().
 */
package com.selmenix.android_szhrrq.domain;

public class CheckRecordResultInfo extends ResultInfo {
	private CheckRecordDataInfo DATA;

	public CheckRecordResultInfo() {
		super();
	}

	public CheckRecordResultInfo(CheckRecordDataInfo dATA) {
		super();
		DATA = dATA;
	}

	public CheckRecordDataInfo getDATA() {
		return DATA;
	}

	public void setDATA(CheckRecordDataInfo dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "CheckRecordResultInfo [DATA=" + DATA + "]";
	}

}
