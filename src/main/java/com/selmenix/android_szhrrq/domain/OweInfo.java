/*
 * Holds a customer's arrears record: a response code and description, organisation and branch
 * codes, bank account, customer number, name and address, a check id, an account number and money
 * figures. Two totals are doubles while the receivable amount and penalty are Strings, so the two
 * kinds are handled differently. The class is Serializable, and its SER_KEY is a static field that
 * setSER_KEY can reassign, which changes it for every user of the class at once.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * 欠费信息JavaBean
 */
public class OweInfo implements Serializable {
	private static final long serialVersionUID = 3586479127476555414L;
	/**
	 * Not final, unlike the SER_KEY of the other classes, so its value can change at run time and
	 * is shared by all instances.
	 */
	public static String SER_KEY = "OweInfo";
	private String code;
	private String desc;
	private String orgNo;
	private String bankAccount; //银行帐号
	private String consNo; //客户编号
	private String consName; //客户名称
	private String consAddr; //客户住址
	private String checkId; //鉴别码
	private String acctNo; //账号
	/**
	 * The doubles default to 0.0, so with the empty constructor a missing total reads as zero,
	 * while the String amounts read as null.
	 */
	private double totalAmt;
	/**
	 * Kept as text; combining it with totalAmt or totalBal needs a parse first.
	 */
	private String totalRcvblAmt; //应收金额
	private String totalRcvblPenalty; //滞纳金
	private double totalBal;
	private String brachCode;

	public OweInfo() {
	}

	/**
	 * Takes all fourteen fields in declaration order; nine String parameters in a row come before
	 * the first double, so swapped arguments among them compile without error.
	 */
	public OweInfo(String code, String desc, String orgNo, String bankAccount,
			String consNo, String consName, String consAddr, String checkId,
			String acctNo, double totalAmt, String totalRcvblAmt,
			String totalRcvblPenalty, double totalBal, String brachCode) {
		this.code = code;
		this.desc = desc;
		this.orgNo = orgNo;
		this.bankAccount = bankAccount;
		this.consNo = consNo;
		this.consName = consName;
		this.consAddr = consAddr;
		this.checkId = checkId;
		this.acctNo = acctNo;
		this.totalAmt = totalAmt;
		this.totalRcvblAmt = totalRcvblAmt;
		this.totalRcvblPenalty = totalRcvblPenalty;
		this.totalBal = totalBal;
		this.brachCode = brachCode;
	}

	public static String getSER_KEY() {
		return SER_KEY;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Changes the key for the whole class, not for one object, because SER_KEY is static.
	 */
	public static void setSER_KEY(String sER_KEY) {
		SER_KEY = sER_KEY;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getBrachCode() {
		return brachCode;
	}

	public String getCheckId() {
		return checkId;
	}

	public String getCode() {
		return code;
	}

	public String getConsAddr() {
		return consAddr;
	}

	public String getConsName() {
		return consName;
	}

	public String getConsNo() {
		return consNo;
	}

	public String getDesc() {
		return desc;
	}

	public String getOrgNo() {
		return orgNo;
	}

	public double getTotalAmt() {
		return totalAmt;
	}

	public double getTotalBal() {
		return totalBal;
	}

	public String getTotalRcvblAmt() {
		return totalRcvblAmt;
	}

	public String getTotalRcvblPenalty() {
		return totalRcvblPenalty;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBrachCode(String brachCode) {
		this.brachCode = brachCode;
	}

	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setConsAddr(String consAddr) {
		this.consAddr = consAddr;
	}

	public void setConsName(String consName) {
		this.consName = consName;
	}

	public void setConsNo(String consNo) {
		this.consNo = consNo;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setOrgNo(String orgNo) {
		this.orgNo = orgNo;
	}

	public void setTotalAmt(double totalAmt) {
		this.totalAmt = totalAmt;
	}

	public void setTotalBal(double totalBal) {
		this.totalBal = totalBal;
	}

	public void setTotalRcvblAmt(String totalRcvblAmt) {
		this.totalRcvblAmt = totalRcvblAmt;
	}

	public void setTotalRcvblPenalty(String totalRcvblPenalty) {
		this.totalRcvblPenalty = totalRcvblPenalty;
	}

	@Override
	public String toString() {
		// Prints every field, including bank account and customer name and address, so any log of
		// this string carries them too.
		return "OweInfo [code=" + code + ", desc=" + desc + ", orgNo=" + orgNo
				+ ", bankAccount=" + bankAccount + ", consNo=" + consNo
				+ ", consName=" + consName + ", consAddr=" + consAddr
				+ ", checkId=" + checkId + ", acctNo=" + acctNo
				+ ", totalAmt=" + totalAmt + ", totalRcvblAmt="
				+ totalRcvblAmt + ", totalRcvblPenalty=" + totalRcvblPenalty
				+ ", totalBal=" + totalBal + ", brachCode=" + brachCode + "]";
	}

	
}
