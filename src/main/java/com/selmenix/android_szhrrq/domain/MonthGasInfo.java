/*
 * Holds one month's gas usage and billing totals as a mutable bean: a month label, meter reading,
 * amount receivable, amount received, amount owed, penalty and money collected, plus a flag saying
 * whether usage details exist. Three constructors fill progressively more fields, and any field
 * left out keeps its default, so amounts start at 0.0 and the flag at false. No field is derived
 * from another: each getter returns the stored value and each setter overwrites it.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 月份对应的气量详情
 */
public class MonthGasInfo {
	private String month; //月份
	/**
	 * The reading and all five amount fields default to 0.0, so an object built with the
	 * no-argument constructor reports zero, not an unset value, until the setters run.
	 */
	private double totalTgq=0.0; //燃气表度数
	private double totalRevblAmt=0.0; //应收金额
	private double totalRcvedAmt=0.0; //已收金额
	private double totalOwnAmt=0.0; //欠费金额
	private double totalRcvalPenalty=0.0; //月罚金
	private double totalMoney=0.0; //月实收金额
	/**
	 * Defaults to false; only the eight-argument constructor or setHasGasDetail sets it to true.
	 */
	private boolean isHasGasDetail ; //是否有燃气用量详情  

	public MonthGasInfo() {
	}

	/**
	 * Leaves totalMoney at 0.0 and isHasGasDetail at false.
	 */
	public MonthGasInfo(String month, double totalTgq, double totalRevblAmt,
			double totalRcvedAmt, double totalOwnAmt, double totalRcvalPenalty) {
		this.month = month;
		this.totalTgq = totalTgq;
		this.totalRevblAmt = totalRevblAmt;
		this.totalRcvedAmt = totalRcvedAmt;
		this.totalOwnAmt = totalOwnAmt;
		this.totalRcvalPenalty = totalRcvalPenalty;
	}

	/**
	 * Same as the six-argument form but also sets totalMoney; the detail flag still stays false.
	 */
	public MonthGasInfo(String month, double totalTgq, double totalRevblAmt,
			double totalRcvedAmt, double totalOwnAmt, double totalRcvalPenalty,
			double totalMoney) {
		this.month = month;
		this.totalTgq = totalTgq;
		this.totalRevblAmt = totalRevblAmt;
		this.totalRcvedAmt = totalRcvedAmt;
		this.totalOwnAmt = totalOwnAmt;
		this.totalRcvalPenalty = totalRcvalPenalty;
		this.totalMoney = totalMoney;
	}
	
	

	public MonthGasInfo(String month, double totalTgq, double totalRevblAmt,
			double totalRcvedAmt, double totalOwnAmt, double totalRcvalPenalty,
			double totalMoney, boolean isHasGasDetail) {
		this.month = month;
		this.totalTgq = totalTgq;
		this.totalRevblAmt = totalRevblAmt;
		this.totalRcvedAmt = totalRcvedAmt;
		this.totalOwnAmt = totalOwnAmt;
		this.totalRcvalPenalty = totalRcvalPenalty;
		this.totalMoney = totalMoney;
		this.isHasGasDetail = isHasGasDetail;
	}

	public String getMonth() {
		return month;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public double getTotalOwnAmt() {
		return totalOwnAmt;
	}

	public double getTotalRcvalPenalty() {
		return totalRcvalPenalty;
	}

	public double getTotalRcvedAmt() {
		return totalRcvedAmt;
	}

	public double getTotalRevblAmt() {
		return totalRevblAmt;
	}

	public double getTotalTgq() {
		return totalTgq;
	}

	public boolean isHasGasDetail() {
		return isHasGasDetail;
	}

	/**
	 * The setter drops the is prefix from the field name, so the pair is isHasGasDetail and
	 * setHasGasDetail.
	 */
	public void setHasGasDetail(boolean isHasGasDetail) {
		this.isHasGasDetail = isHasGasDetail;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public void setTotalOwnAmt(double totalOwnAmt) {
		this.totalOwnAmt = totalOwnAmt;
	}

	public void setTotalRcvalPenalty(double totalRcvalPenalty) {
		this.totalRcvalPenalty = totalRcvalPenalty;
	}

	public void setTotalRcvedAmt(double totalRcvedAmt) {
		this.totalRcvedAmt = totalRcvedAmt;
	}

	public void setTotalRevblAmt(double totalRevblAmt) {
		this.totalRevblAmt = totalRevblAmt;
	}

	public void setTotalTgq(double totalTgq) {
		this.totalTgq = totalTgq;
	}

	/**
	 * Prints every field in declaration order, including the detail flag; doubles use Java's
	 * default text form, such as 12.5 or 0.0.
	 */
	@Override
	public String toString() {
		return "MonthGasInfo [month=" + month + ", totalTgq=" + totalTgq
				+ ", totalRevblAmt=" + totalRevblAmt + ", totalRcvedAmt="
				+ totalRcvedAmt + ", totalOwnAmt=" + totalOwnAmt
				+ ", totalRcvalPenalty=" + totalRcvalPenalty + ", totalMoney="
				+ totalMoney + ", isHasGasDetail=" + isHasGasDetail + "]";
	}

	
	
	
	
}
