/*
 * Holds one bill detail row as five Strings: type, area, previous and current meter readings, and
 * gas volume.
 */
package com.selmenix.android_szhrrq.domain;

public class BillDetailInfo {

	private String type; // 类型
	private String size; // 面积
	private String lastMonthData; // 上次止数
	private String monthData; // 本月止数
	/**
	 * Stored as given, not computed from the readings: with lastMonthData 100 and monthData 120,
	 * gas is still whatever the caller set, not 20.
	 */
	private String gas; // 气量

	public BillDetailInfo() {
		super();
	}

	/**
	 * Argument order is type, size, previous reading, current reading, gas.
	 */
	public BillDetailInfo(String type, String size, String lastMonthData,
			String monthData, String gas) {
		super();
		this.type = type;
		this.size = size;
		this.lastMonthData = lastMonthData;
		this.monthData = monthData;
		this.gas = gas;
	}

	public String getGas() {
		return gas;
	}

	public String getLastMonthData() {
		return lastMonthData;
	}

	public String getMonthData() {
		return monthData;
	}

	public String getSize() {
		return size;
	}

	public String getType() {
		return type;
	}

	public void setGas(String gas) {
		this.gas = gas;
	}

	public void setLastMonthData(String lastMonthData) {
		this.lastMonthData = lastMonthData;
	}

	public void setMonthData(String monthData) {
		this.monthData = monthData;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "BillDetailInfo [type=" + type + ", size=" + size
				+ ", lastMonthData=" + lastMonthData + ", monthData="
				+ monthData + ", gas=" + gas + "]";
	}
}
