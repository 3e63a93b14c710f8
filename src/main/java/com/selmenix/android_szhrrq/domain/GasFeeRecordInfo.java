/*
 * Carries one fee record: receivable and received amounts, penalty due and paid, arrears, tgq, a
 * payment time string and a settlement flag. It also holds a list of GasPositionInfo entries that
 * break the record down by install location. No method computes one amount from another, so each
 * value is kept exactly as supplied.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费记录实体类
 *
 */
public class GasFeeRecordInfo implements Serializable {
	/**
	 * 违约金金额
	 */
	private double rcvalPenalty = 0.0;
	/**
	 * 已缴违约金
	 */
	private double rcvedPenalty = 0.0;
	/**
	 * 应收金额
	 */
	private double revblAmt = 0.0;
	/**
	 * 已缴金额
	 */
	private double rcvedAmt = 0.0;
	/**
	 * 缴纳时间
	 */
	private String rcvPenTime;
	/**
	 * 本月抄表表量
	 */
	private double tgq = 0.0;
	/**
	 * 结算标识
	 * Y-已结账，N-未结帐
	 */
	private String settleFlag;
	/**
	 * 欠费金额
	 */
	private double ownAmt = 0.0;
	/**
	 * 详细记录
	 */
	private List<GasPositionInfo> result;
	
	/**
	 * Leaves every double at 0.0 and rcvPenTime, settleFlag and result null, so a default record
	 * reads as zero amounts with no flag.
	 */
	public GasFeeRecordInfo() {
		super();
	}

	/**
	 * Takes nine arguments, six of them double: the two penalty values come first and revblAmt
	 * comes before rcvedAmt, so a swapped pair still compiles.
	 */
	public GasFeeRecordInfo(double rcvalPenalty, double rcvedPenalty,
			double revblAmt, double rcvedAmt, String rcvPenTime, double tgq,
			String settleFlag, double ownAmt, List<GasPositionInfo> result) {
		super();
		this.rcvalPenalty = rcvalPenalty;
		this.rcvedPenalty = rcvedPenalty;
		this.revblAmt = revblAmt;
		this.rcvedAmt = rcvedAmt;
		this.rcvPenTime = rcvPenTime;
		this.tgq = tgq;
		this.settleFlag = settleFlag;
		this.ownAmt = ownAmt;
		this.result = result;
	}
	
	public double getOwnAmt() {
		return ownAmt;
	}
	public String getRcvPenTime() {
		return rcvPenTime;
	}
	public double getRcvalPenalty() {
		return rcvalPenalty;
	}
	public double getRcvedAmt() {
		return rcvedAmt;
	}
	public double getRcvedPenalty() {
		return rcvedPenalty;
	}
	public List<GasPositionInfo> getResult() {
		return result;
	}
	public double getRevblAmt() {
		return revblAmt;
	}
	/**
	 * Returns the flag text as stored; since it is null until set, compare with "Y".equals(...)
	 * rather than calling equals on the result.
	 */
	public String getSettleFlag() {
		return settleFlag;
	}
	public double getTgq() {
		return tgq;
	}
	public void setOwnAmt(double ownAmt) {
		this.ownAmt = ownAmt;
	}
	public void setRcvPenTime(String rcvPenTime) {
		this.rcvPenTime = rcvPenTime;
	}
	public void setRcvalPenalty(double rcvalPenalty) {
		this.rcvalPenalty = rcvalPenalty;
	}
	public void setRcvedAmt(double rcvedAmt) {
		this.rcvedAmt = rcvedAmt;
	}
	public void setRcvedPenalty(double rcvedPenalty) {
		this.rcvedPenalty = rcvedPenalty;
	}
	public void setResult(List<GasPositionInfo> result) {
		this.result = result;
	}
	public void setRevblAmt(double revblAmt) {
		this.revblAmt = revblAmt;
	}
	public void setSettleFlag(String settleFlag) {
		this.settleFlag = settleFlag;
	}
	public void setTgq(double tgq) {
		this.tgq = tgq;
	}

	@Override
	public String toString() {
		return "GasFeeRecordInfo [rcvalPenalty=" + rcvalPenalty
				+ ", rcvedPenalty=" + rcvedPenalty + ", revblAmt=" + revblAmt
				+ ", rcvedAmt=" + rcvedAmt + ", rcvPenTime=" + rcvPenTime
				+ ", tgq=" + tgq + ", settleFlag=" + settleFlag + ", ownAmt="
				+ ownAmt + ", result=" + result + "]";
	}
	
}
