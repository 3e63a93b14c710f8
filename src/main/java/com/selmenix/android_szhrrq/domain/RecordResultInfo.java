/*
 * Response holder that adds one RecordData payload to the CODE and DESC kept by ResultInfo; its
 * toString prints only DATA, not the parent's fields.
 */
package com.selmenix.android_szhrrq.domain;

public class RecordResultInfo extends ResultInfo {
	private RecordData DATA;

	public RecordResultInfo() {

	}

	public RecordResultInfo(RecordData dATA) {
		DATA = dATA;
	}

	public RecordData getDATA() {
		return DATA;
	}

	public void setDATA(RecordData dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "RecordResultInfo [DATA=" + DATA + "]";
	}

}
