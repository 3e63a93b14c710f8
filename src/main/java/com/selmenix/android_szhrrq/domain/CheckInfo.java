/*
 * Holds one check period as its begin time, end time and range, all kept as plain strings with no
 * parsing and no check on their order.
 */
package com.selmenix.android_szhrrq.domain;

public class CheckInfo {
	/**
	 * Kept as text in whatever format the source supplies; nothing here checks that it comes
	 * before endTime.
	 */
	private String bgnTime;// 检查开始时间
	private String endTime;// 检查结束时间
	private String scRange;// 检查范围

	public CheckInfo() {
		super();
	}

	public CheckInfo(String bgnTime, String endTime, String scRange) {
		super();
		this.bgnTime = bgnTime;
		this.endTime = endTime;
		this.scRange = scRange;
	}

	public String getBgnTime() {
		return bgnTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getScRange() {
		return scRange;
	}

	public void setBgnTime(String bgnTime) {
		this.bgnTime = bgnTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setScRange(String scRange) {
		this.scRange = scRange;
	}

	@Override
	public String toString() {
		return "CheckInfo [bgnTime=" + bgnTime + ", endTime=" + endTime
				+ ", scRange=" + scRange + "]";
	}

}
