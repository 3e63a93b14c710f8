/*
 * Groups check detail entries under one secuItemType and forms one level of the report tree
 * beneath CheckReportDataInfo.secuRstDtl, where each CheckSecuDetailInfo holds one item's result.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class CheckDetailInfo {
	private String secuItemType;
	private List<CheckSecuDetailInfo> secuDetail;

	public CheckDetailInfo() {
		super();
	}

	public CheckDetailInfo(String secuItemType, List<CheckSecuDetailInfo> secuDetail) {
		super();
		this.secuItemType = secuItemType;
		// The list is kept by reference, so later changes made through the caller's list show up
		// here.
		this.secuDetail = secuDetail;
	}

	public List<CheckSecuDetailInfo> getSecuDetail() {
		return secuDetail;
	}

	public String getSecuItemType() {
		return secuItemType;
	}

	public void setSecuDetail(List<CheckSecuDetailInfo> secuDetail) {
		this.secuDetail = secuDetail;
	}

	public void setSecuItemType(String secuItemType) {
		this.secuItemType = secuItemType;
	}

	@Override
	public String toString() {
		return "CheckDetailInfo [secuItemType=" + secuItemType + ", secuDetail=" + secuDetail + "]";
	}

}
