/*
 * Holds one page of outlet search results: an int count and the list of NetDotInfo entries.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * 网点查询data
 */
public class NetDotData {
	/**
	 * An int here, unlike the String counts in the message and record data classes, so it defaults
	 * to 0.
	 */
	private int totalCount;
	private List<NetDotInfo> result;

	public NetDotData() {

	}

	public NetDotData(int totalCount, List<NetDotInfo> result) {
		this.totalCount = totalCount;
		this.result = result;
	}

	public List<NetDotInfo> getResult() {
		return result;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setResult(List<NetDotInfo> result) {
		this.result = result;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "NetDotData [totalCount=" + totalCount + ", result=" + result
				+ "]";
	}
}
