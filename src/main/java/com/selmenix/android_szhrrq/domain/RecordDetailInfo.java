/*
 * Describes one payment by a customer: customer number and name, amount type, payment type,
 * channel, outlet, time and amount. Every field is a String stored as received, so the amount and
 * time need parsing before any arithmetic or date comparison.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 客户缴费情况
 */
public class RecordDetailInfo {
	private String consNo;
	private String consName;
	private String amtType;
	private String payType;
	private String chargeChan;
	private String chargeWeb; // 网点
	private String chargeTime;
	/**
	 * A null or non-numeric amount only shows up when a caller parses it.
	 */
	private String chargeAmt;

	public RecordDetailInfo() {
	}

	/**
	 * All eight arguments are Strings in field order, so a swapped pair such as chargeTime and
	 * chargeAmt compiles without error.
	 */
	public RecordDetailInfo(String consNo, String consName, String amtType,
			String payType, String chargeChan, String chargeWeb,
			String chargeTime, String chargeAmt) {
		this.consNo = consNo;
		this.consName = consName;
		this.amtType = amtType;
		this.payType = payType;
		this.chargeChan = chargeChan;
		this.chargeWeb = chargeWeb;
		this.chargeTime = chargeTime;
		this.chargeAmt = chargeAmt;
	}

	public String getAmtType() {
		return amtType;
	}

	public String getChargeAmt() {
		return chargeAmt;
	}

	public String getChargeChan() {
		return chargeChan;
	}

	public String getChargeTime() {
		return chargeTime;
	}

	public String getChargeWeb() {
		return chargeWeb;
	}

	public String getConsName() {
		return consName;
	}

	public String getConsNo() {
		return consNo;
	}

	
	public String getPayType() {
		return payType;
	}

	public void setAmtType(String amtType) {
		this.amtType = amtType;
	}

	public void setChargeAmt(String chargeAmt) {
		this.chargeAmt = chargeAmt;
	}

	public void setChargeChan(String chargeChan) {
		this.chargeChan = chargeChan;
	}

	public void setChargeTime(String chargeTime) {
		this.chargeTime = chargeTime;
	}

	public void setChargeWeb(String chargeWeb) {
		this.chargeWeb = chargeWeb;
	}

	public void setConsName(String consName) {
		this.consName = consName;
	}

	public void setConsNo(String consNo) {
		this.consNo = consNo;
	}

	
	public void setPayType(String payType) {
		this.payType = payType;
	}

	@Override
	public String toString() {
		// Lists all eight fields in declaration order; unset ones print as null.
		return "RecordDetailInfo [consNo=" + consNo + ", consName=" + consName
				+ ", amtType=" + amtType + ", payType=" + payType
				+ ", chargeChan=" + chargeChan + ", chargeWeb=" + chargeWeb
				+ ", chargeTime=" + chargeTime + ", chargeAmt=" + chargeAmt
				+ "]";
	}

	
}
