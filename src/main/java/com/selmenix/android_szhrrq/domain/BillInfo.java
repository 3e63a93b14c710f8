/*
 * Holds one month's bill: the month as text, an int total, and String amounts for the gas charge
 * and the late fee.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * @文件名称：BillInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：帐单对象
 */
public class BillInfo {
	
	private String month; // 月份
	/**
	 * The only numeric field. It defaults to 0 rather than null when unset, and nothing here
	 * derives it from gasMoney and penalty, so a total of 0 stored alongside gasMoney "35" is kept
	 * as given.
	 */
	private int totalMoney; // 总账
	private String gasMoney; // 燃气费
	private String penalty; // 滞纳金

	public BillInfo() {
		super();
	}

	public BillInfo(String month, int totalMoney, String gasMoney,
			String penalty) {
		super();
		this.month = month;
		this.totalMoney = totalMoney;
		this.gasMoney = gasMoney;
		this.penalty = penalty;
	}

	public String getGasMoney() {
		return gasMoney;
	}

	public String getMonth() {
		return month;
	}

	public String getPenalty() {
		return penalty;
	}

	public int getTotalMoney() {
		return totalMoney;
	}

	public void setGasMoney(String gasMoney) {
		this.gasMoney = gasMoney;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setPenalty(String penalty) {
		this.penalty = penalty;
	}

	public void setTotalMoney(int totalMoney) {
		this.totalMoney = totalMoney;
	}

	@Override
	public String toString() {
		return "BillInfo [month=" + month + ", totalMoney=" + totalMoney
				+ ", gasMoney=" + gasMoney + ", penalty=" + penalty + "]";
	}

}
