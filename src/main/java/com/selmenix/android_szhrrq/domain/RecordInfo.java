/*
 * Plain holder that pairs a ym string with a list of RecordDetailInfo entries, filled through
 * either constructor or the setters and shown by toString.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class RecordInfo {

	private String ym;
	/**
	 * Stored as given; a null list stays null and toString then prints "null" for it.
	 */
	private List<RecordDetailInfo> result;

	public RecordInfo() {

	}

	public RecordInfo(String ym, List<RecordDetailInfo> result) {
		this.ym = ym;
		this.result = result;
	}

	public List<RecordDetailInfo> getResult() {
		return result;
	}

	public String getYm() {
		return ym;
	}

	public void setResult(List<RecordDetailInfo> result) {
		this.result = result;
	}

	public void setYm(String ym) {
		this.ym = ym;
	}

	@Override
	public String toString() {
		return "RecordInfo [ym=" + ym + ", result=" + result + "]";
	}

}
