/*
 * Top level of the payment-record payload: the arrears amount, customer name and address, plus a
 * list of GasDateInfo entries. Each entry leads down through fee records and positions to GasInfo
 * detail lines. The arrears amount here is a String, while the amounts in the nested records are
 * doubles.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * 缴费记录DATA包含实体类
 *
 */
public class GasDataInfo {
	/**
	 * 欠费金额
	 */
	private String arrearAmt;
	/**
	 * 客户名称
	 */
	private String consName;
	/**
	 * 用气地址
	 */
	private String consAddr;
	/**
	 * 日期合集
	 */
	private List<GasDateInfo> dateList;
	
	public GasDataInfo() {
		super();
	}

	/**
	 * Keeps the passed list itself rather than a copy, so later changes the caller makes to it
	 * show through getDateList.
	 */
	public GasDataInfo(String arrearAmt, String consName, String consAddr,
			List<GasDateInfo> dateList) {
		super();
		this.arrearAmt = arrearAmt;
		this.consName = consName;
		this.consAddr = consAddr;
		this.dateList = dateList;
	}
	
	public String getArrearAmt() {
		return arrearAmt;
	}
	public String getConsAddr() {
		return consAddr;
	}
	public String getConsName() {
		return consName;
	}
	public List<GasDateInfo> getDateList() {
		return dateList;
	}
	public void setArrearAmt(String arrearAmt) {
		this.arrearAmt = arrearAmt;
	}
	public void setConsAddr(String consAddr) {
		this.consAddr = consAddr;
	}
	public void setConsName(String consName) {
		this.consName = consName;
	}
	public void setDateList(List<GasDateInfo> dateList) {
		this.dateList = dateList;
	}

	@Override
	public String toString() {
		// Includes dateList, whose elements print their own nested lists in turn, so the output
		// grows with the whole record tree.
		return "GasDataInfo [arrearAmt=" + arrearAmt + ", consName="
				+ consName + ", consAddr=" + consAddr + ", dateList="
				+ dateList + "]";
	}
	
	
	
}
