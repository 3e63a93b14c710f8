/*
 * One checked item in a check report: its name, a string flag for whether a hazard was found, and
 * a text detail. Lists of these sit under CheckDetailInfo.secuDetail.
 */
package com.selmenix.android_szhrrq.domain;

public class CheckSecuDetailInfo {
	private String secuItemName;
	private String isHiddenTrouble;
	/**
	 * This shares its name with CheckDetailInfo.secuDetail, but here it is a single string, not a
	 * list.
	 */
	private String secuDetail;

	public CheckSecuDetailInfo() {
		super();
	}

	public CheckSecuDetailInfo(String secuItemName, String isHiddenTrouble, String secuDetail) {
		super();
		this.secuItemName = secuItemName;
		this.isHiddenTrouble = isHiddenTrouble;
		this.secuDetail = secuDetail;
	}

	public String getIsHiddenTrouble() {
		return isHiddenTrouble;
	}

	public String getSecuDetail() {
		return secuDetail;
	}

	public String getSecuItemName() {
		return secuItemName;
	}

	public void setIsHiddenTrouble(String isHiddenTrouble) {
		this.isHiddenTrouble = isHiddenTrouble;
	}

	public void setSecuDetail(String secuDetail) {
		this.secuDetail = secuDetail;
	}

	public void setSecuItemName(String secuItemName) {
		this.secuItemName = secuItemName;
	}

	@Override
	public String toString() {
		return "CheckSecuDetailInfo [secuItemName=" + secuItemName + ", isHiddenTrouble=" + isHiddenTrouble
				+ ", secuDetail=" + secuDetail + "]";
	}

}
