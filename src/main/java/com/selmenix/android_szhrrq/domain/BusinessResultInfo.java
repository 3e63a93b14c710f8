/*
 * Response holder that pairs the inherited ResultInfo state with one BusinessDataInfo payload,
 * which is set through the constructor or setDATA and read back by getDATA.
 */
package com.selmenix.android_szhrrq.domain;

public class BusinessResultInfo extends ResultInfo {
	private BusinessDataInfo DATA;

	public BusinessResultInfo() {
	}

	public BusinessResultInfo(BusinessDataInfo DATA) {
		this.DATA = DATA;
	}

	public BusinessDataInfo getDATA() {
		return DATA;
	}

	public void setDATA(BusinessDataInfo dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "BusinessResultInfo [DATA=" + DATA + "]";
	}

}
