/*
 * Pairs a list of CheckInfo entries with a totalCount that is stored on its own; nothing ties
 * totalCount to result.size(), so the two can differ.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class CheckInfoData {
	/**
	 * This is a primitive int, so it reads 0 when never set, while result stays null.
	 */
	private int totalCount;
	private List<CheckInfo> result;
	
	public CheckInfoData() {
		super();
	}

	public CheckInfoData(int totalCount, List<CheckInfo> result) {
		super();
		this.totalCount = totalCount;
		this.result = result;
	}

	public List<CheckInfo> getResult() {
		return result;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setResult(List<CheckInfo> result) {
		this.result = result;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "CheckInfoData [totalCount=" + totalCount + ", result="
				+ result + "]";
	}
	
}
