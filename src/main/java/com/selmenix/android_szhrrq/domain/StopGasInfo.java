/*
 * Describes one stop entry with five strings, gasStopType, bgnTime, endTime, gasStopRange and
 * stopReason, each kept exactly as given with no parsing; StopGasData holds a list of them.
 */
package com.selmenix.android_szhrrq.domain;

public class StopGasInfo {
	private String gasStopType;
	/**
	 * bgnTime and endTime are plain strings, so nothing here checks their format or that bgnTime
	 * comes before endTime.
	 */
	private String bgnTime;
	private String endTime;
	private String gasStopRange;
	private String stopReason;

	public StopGasInfo() {

	}

	/**
	 * All five arguments are String, so the caller must keep the order gasStopType, bgnTime,
	 * endTime, gasStopRange, stopReason; a swap still compiles.
	 */
	public StopGasInfo(String gasStopType, String bgnTime, String endTime, String gasStopRange, String stopReason) {
		this.gasStopType = gasStopType;
		this.bgnTime = bgnTime;
		this.endTime = endTime;
		this.gasStopRange = gasStopRange;
		this.stopReason = stopReason;
	}

	public String getBgnTime() {
		return bgnTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getGasStopRange() {
		return gasStopRange;
	}

	public String getGasStopType() {
		return gasStopType;
	}

	public String getStopReason() {
		return stopReason;
	}

	public void setBgnTime(String bgnTime) {
		this.bgnTime = bgnTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setGasStopRange(String gasStopRange) {
		this.gasStopRange = gasStopRange;
	}

	public void setGasStopType(String gasStopType) {
		this.gasStopType = gasStopType;
	}

	public void setStopReason(String stopReason) {
		this.stopReason = stopReason;
	}

	@Override
	public String toString() {
		return "StopGasInfo [gasStopType=" + gasStopType + ", bgnTime=" + bgnTime + ", endTime=" + endTime + ", gasStopRange=" + gasStopRange + ", stopReason=" + stopReason + "]";
	}

}
