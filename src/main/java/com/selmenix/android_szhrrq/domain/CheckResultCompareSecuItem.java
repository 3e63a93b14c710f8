/*
 * Groups comparison items under one check category, secuItemType; secuDetail holds its
 * CheckResultCompareSecuDetail entries, and lists of these groups form
 * CheckResultCompareDATA.secuRstDtl.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * 历史记录详情->历史记录对比 secuItem 信息
 */
public class CheckResultCompareSecuItem {
	/** 安检大类 */
	private String secuItemType;
	/**
	 * Null unless it is set or supplied to the constructor, so code that iterates over it must
	 * guard for null.
	 */
	private List<CheckResultCompareSecuDetail> secuDetail;

	public CheckResultCompareSecuItem() {
		super();
	}

	public CheckResultCompareSecuItem(String secuItemType, List<CheckResultCompareSecuDetail> secuDetail) {
		super();
		this.secuItemType = secuItemType;
		this.secuDetail = secuDetail;
	}

	public List<CheckResultCompareSecuDetail> getSecuDetail() {
		return secuDetail;
	}

	public String getSecuItemType() {
		return secuItemType;
	}

	public void setSecuDetail(List<CheckResultCompareSecuDetail> secuDetail) {
		this.secuDetail = secuDetail;
	}

	public void setSecuItemType(String secuItemType) {
		this.secuItemType = secuItemType;
	}

	@Override
	public String toString() {
		// Prints the nested list through its own toString, which in turn prints each detail
		// together with its comResult list.
		return "CheckResultCompareSecuItem [secuItemType=" + secuItemType + ", secuDetail=" + secuDetail + "]";
	}

}
