/*
 * Holds one account's mobile, psd, accountNo and orgNo, plus the two org prefix strings that are
 * set only through their setters; toString prints all six fields.
 */
package com.selmenix.android_szhrrq.domain;

public class User {

	private String mobile;
	private String psd;
	private String accountNo;
	private String orgNo;

	/**
	 * 机构号拼音前缀字符串
	 */
	private String orgPySh;

	/**
	 * 机构号名称前缀字符串
	 */
	private String orgNameSh;

	/**
	 * Leaves all six fields null until the setters are called.
	 */
	public User() {

	}

	/**
	 * Does not set orgPySh or orgNameSh; they stay null until setOrgPySh and setOrgNameSh are
	 * called.
	 */
	public User(String mobile, String psd, String accountNo, String orgNo) {
		this.mobile = mobile;
		this.psd = psd;
		this.accountNo = accountNo;
		this.orgNo = orgNo;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrgNameSh() {
		return orgNameSh;
	}

	public String getOrgNo() {
		return orgNo;
	}

	public String getOrgPySh() {
		return orgPySh;
	}

	public String getPsd() {
		return psd;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrgNameSh(String orgNameSh) {
		this.orgNameSh = orgNameSh;
	}

	public void setOrgNo(String orgNo) {
		this.orgNo = orgNo;
	}

	public void setOrgPySh(String orgPySh) {
		this.orgPySh = orgPySh;
	}

	public void setPsd(String psd) {
		this.psd = psd;
	}

	@Override
	public String toString() {
		return "User [mobile=" + mobile + ", psd=" + psd + ", accountNo=" + accountNo + ", orgNo=" + orgNo + ", orgNameSh=" + orgNameSh + ", orgPySh=" + orgPySh + "]";
	}

}
