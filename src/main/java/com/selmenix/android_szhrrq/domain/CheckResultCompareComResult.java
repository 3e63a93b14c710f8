/*
 * Leaf of the history comparison tree: one past check, identified by its number and date, with a
 * flag saying whether that check found a hazard. Lists of these sit in
 * CheckResultCompareSecuDetail.comResult.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 历史记录详情->历史记录对比 ComResult 信息
 */
public class CheckResultCompareComResult {
	/** 安检编号 */
	private String secuAppNO;
	/** 安检时间 */
	private String secuDate;
	/** 是否有隐患 */
	private String isHiddenTrouble;

	public CheckResultCompareComResult() {
		super();
	}

	public CheckResultCompareComResult(String secuAppNO, String secuDate, String isHiddenTrouble) {
		super();
		this.secuAppNO = secuAppNO;
		this.secuDate = secuDate;
		this.isHiddenTrouble = isHiddenTrouble;
	}

	/**
	 * The flag is a string, not a boolean, so callers compare its text rather than test it
	 * directly.
	 */
	public String getIsHiddenTrouble() {
		return isHiddenTrouble;
	}

	public String getSecuAppNO() {
		return secuAppNO;
	}

	public String getSecuDate() {
		return secuDate;
	}

	public void setIsHiddenTrouble(String isHiddenTrouble) {
		this.isHiddenTrouble = isHiddenTrouble;
	}

	public void setSecuAppNO(String secuAppNO) {
		this.secuAppNO = secuAppNO;
	}

	public void setSecuDate(String secuDate) {
		this.secuDate = secuDate;
	}

	@Override
	public String toString() {
		return "CheckResultCompareComResult [secuAppNO=" + secuAppNO + ", secuDate=" + secuDate + ", isHiddenTrouble="
				+ isHiddenTrouble + "]";
	}
}
