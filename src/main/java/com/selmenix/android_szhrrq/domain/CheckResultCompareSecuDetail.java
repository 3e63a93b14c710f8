/*
 * Lower middle level of the history comparison tree: one check item named by secuItemName, with
 * comResult listing CheckResultCompareComResult entries, each giving a past check's number, date
 * and hazard flag; it sits inside CheckResultCompareSecuItem.secuDetail.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * 历史记录详情->历史记录对比 secuDetail 信息
 */
public class CheckResultCompareSecuDetail {
	/** 某安检项目 */
	private String secuItemName;
	/** 具体某大项 */
	private List<CheckResultCompareComResult> comResult;

	public CheckResultCompareSecuDetail() {
		super();
	}

	public CheckResultCompareSecuDetail(String secuItemName, List<CheckResultCompareComResult> comResult) {
		super();
		this.secuItemName = secuItemName;
		// Keeps the caller's list itself, not a copy, so later edits to that list are seen here.
		this.comResult = comResult;
	}

	public List<CheckResultCompareComResult> getComResult() {
		return comResult;
	}

	public String getSecuItemName() {
		return secuItemName;
	}

	public void setComResult(List<CheckResultCompareComResult> comResult) {
		this.comResult = comResult;
	}

	public void setSecuItemName(String secuItemName) {
		this.secuItemName = secuItemName;
	}

	@Override
	public String toString() {
		return "CheckResultCompareSecuDetail [secuItemName=" + secuItemName + ", comResult=" + comResult + "]";
	}

}
