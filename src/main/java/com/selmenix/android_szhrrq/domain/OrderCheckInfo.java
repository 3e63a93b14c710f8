/*
 * Carries the data block of the pre-order check: inspection cycle, last and planned inspection
 * dates, three yes-or-no style flags and a price. Every field, the flags and price included, is a
 * String stored as received, so callers compare or parse the text themselves. A null means the
 * value was never set.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 下单预检 data数据
 */
public class OrderCheckInfo {
	private String secuCycle; //安检周期
	private String lastSecuDate; //上次检查日期
	private String planSecuDate; //计划检查日期
	/**
	 * The flag fields are Strings, not booleans; which text stands for yes is decided outside this
	 * class.
	 */
	private String isReseSecu; //是否可预约安检
	private String isFreeSecu; //是否免费安检
	private String isCharge; //是否收费
	/**
	 * Kept as text; any arithmetic needs it parsed first.
	 */
	private String price; //金额

	public OrderCheckInfo() {
	}

	/**
	 * Arguments follow field order, and all seven are Strings, so the compiler cannot catch two
	 * swapped values.
	 */
	public OrderCheckInfo(String secuCycle, String lastSecuDate,
			String planSecuDate, String isReseSecu, String isFreeSecu,
			String isCharge, String price) {
		this.secuCycle = secuCycle;
		this.lastSecuDate = lastSecuDate;
		this.planSecuDate = planSecuDate;
		this.isReseSecu = isReseSecu;
		this.isFreeSecu = isFreeSecu;
		this.isCharge = isCharge;
		this.price = price;
	}

	public String getIsCharge() {
		return isCharge;
	}

	public String getIsFreeSecu() {
		return isFreeSecu;
	}

	public String getIsReseSecu() {
		return isReseSecu;
	}

	public String getLastSecuDate() {
		return lastSecuDate;
	}

	public String getPlanSecuDate() {
		return planSecuDate;
	}

	public String getPrice() {
		return price;
	}

	public String getSecuCycle() {
		return secuCycle;
	}

	public void setIsCharge(String isCharge) {
		this.isCharge = isCharge;
	}

	public void setIsFreeSecu(String isFreeSecu) {
		this.isFreeSecu = isFreeSecu;
	}

	public void setIsReseSecu(String isReseSecu) {
		this.isReseSecu = isReseSecu;
	}

	public void setLastSecuDate(String lastSecuDate) {
		this.lastSecuDate = lastSecuDate;
	}

	public void setPlanSecuDate(String planSecuDate) {
		this.planSecuDate = planSecuDate;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSecuCycle(String secuCycle) {
		this.secuCycle = secuCycle;
	}

	@Override
	public String toString() {
		return "OrderCheckInfo [secuCycle=" + secuCycle + ", lastSecuDate="
				+ lastSecuDate + ", planSecuDate=" + planSecuDate
				+ ", isReseSecu=" + isReseSecu + ", isFreeSecu=" + isFreeSecu
				+ ", isCharge=" + isCharge + ", price=" + price + "]";
	}

	
}
