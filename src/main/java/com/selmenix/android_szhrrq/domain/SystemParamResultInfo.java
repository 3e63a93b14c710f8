/*
 * Response holder that adds a SystemParamDataInfo as DATA to ResultInfo's CODE and DESC; its
 * toString shows the DATA part only.
 */
package com.selmenix.android_szhrrq.domain;

public class SystemParamResultInfo extends ResultInfo {
	private SystemParamDataInfo DATA;

	public SystemParamResultInfo() {

	}

	public SystemParamResultInfo(SystemParamDataInfo dATA) {
		DATA = dATA;
	}

	public SystemParamDataInfo getDATA() {
		return DATA;
	}

	public void setDATA(SystemParamDataInfo dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "SystemParamResultInfo [DATA=" + DATA + "]";
	}

}
