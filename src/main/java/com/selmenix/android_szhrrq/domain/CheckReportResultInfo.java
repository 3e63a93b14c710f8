/*
 * Wraps one CheckReportDataInfo as DATA over the inherited ResultInfo state, so a report response
 * nests two ResultInfo layers: this holder and its payload.
 */
package com.selmenix.android_szhrrq.domain;

public class CheckReportResultInfo extends ResultInfo {
	private CheckReportDataInfo DATA;

	public CheckReportResultInfo() {
		super();
	}

	public CheckReportResultInfo(CheckReportDataInfo DATA) {
		super();
		this.DATA = DATA;
	}

	public CheckReportDataInfo getDATA() {
		return DATA;
	}

	public void setDATA(CheckReportDataInfo DATA) {
		this.DATA = DATA;
	}

	@Override
	public String toString() {
		return "CheckReportResultInfo [DATA=" + DATA + "]";
	}

}
