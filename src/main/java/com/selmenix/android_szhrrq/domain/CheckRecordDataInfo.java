/*
 * Carries the list of check records, each a CheckRecordInfo, as the DATA payload of
 * CheckRecordResultInfo; the list is held by reference and is null when unset.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class CheckRecordDataInfo {
	private List<CheckRecordInfo> secuRecord;

	public CheckRecordDataInfo() {
		super();
	}

	public CheckRecordDataInfo(List<CheckRecordInfo> secuRecord) {
		super();
		this.secuRecord = secuRecord;
	}

	public List<CheckRecordInfo> getSecuRecord() {
		return secuRecord;
	}

	public void setSecuRecord(List<CheckRecordInfo> secuRecord) {
		this.secuRecord = secuRecord;
	}

	@Override
	public String toString() {
		return "CheckRecordDataInfo [secuRecord=" + secuRecord + "]";
	}

}
