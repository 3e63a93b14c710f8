/*
 * Holds a page of customer payment records: a total row count as a String and the list of
 * RecordInfo entries.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * 客户缴费情况data
 */
public class RecordData {
	private String totalCount; //总行数
	/**
	 * Holds RecordInfo items, not RecordDetailInfo; count and list are set independently, with no
	 * check that they agree.
	 */
	private List<RecordInfo> dateList;

	public RecordData() {
	}

	public RecordData(String totalCount, List<RecordInfo> dateList) {
		this.totalCount = totalCount;
		this.dateList = dateList;
	}

	public List<RecordInfo> getDateList() {
		return dateList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setDateList(List<RecordInfo> dateList) {
		this.dateList = dateList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "RecordData [totalCount=" + totalCount + ", dateList="
				+ dateList + "]";
	}

	
	
	
}
