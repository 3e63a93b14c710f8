/*
 * Pairs a totalCount with a list of StopGasInfo entries and serves as the DATA of
 * StopGasResultInfo.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class StopGasData {

	/**
	 * Set separately from result; nothing here ties it to result.size(), so the two can differ,
	 * and it reads 0 when never set.
	 */
	private int totalCount;
	private List<StopGasInfo> result;

	public StopGasData() {

	}

	public StopGasData(int totalCount, List<StopGasInfo> result) {
		this.totalCount = totalCount;
		this.result = result;
	}

	public List<StopGasInfo> getResult() {
		return result;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setResult(List<StopGasInfo> result) {
		this.result = result;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "StopGasData [totalCount=" + totalCount + ", result=" + result + "]";
	}

}
