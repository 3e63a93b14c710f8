/*
 * One row with an orgNo, an orgName and three double amounts, tGq, rcvblAmt and rcvedAmt,
 * collected in ShowGasDataInfo lists; it defines no toString.
 */
package com.selmenix.android_szhrrq.domain;

public class ShowGasInfo {

	private String orgNo;
	private String orgName;
	/**
	 * Primitive doubles read 0.0 after the no-argument constructor, so an unset amount cannot be
	 * told apart from a real zero.
	 */
	private double tGq;
	private double rcvblAmt;
	private double rcvedAmt;

	public ShowGasInfo() {
	}

	/**
	 * Argument order is orgNo, orgName, tGq, rcvblAmt, rcvedAmt; swapping two of the three doubles
	 * still compiles.
	 */
	public ShowGasInfo(String orgNo, String orgName, double tGq, double rcvblAmt, double rcvedAmt) {
		this.orgNo = orgNo;
		this.orgName = orgName;
		this.tGq = tGq;
		this.rcvblAmt = rcvblAmt;
		this.rcvedAmt = rcvedAmt;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getOrgNo() {
		return orgNo;
	}

	public double getRcvblAmt() {
		return rcvblAmt;
	}

	public double getRcvedAmt() {
		return rcvedAmt;
	}

	public double gettGq() {
		return tGq;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setOrgNo(String orgNo) {
		this.orgNo = orgNo;
	}

	public void setRcvblAmt(double rcvblAmt) {
		this.rcvblAmt = rcvblAmt;
	}

	public void setRcvedAmt(double rcvedAmt) {
		this.rcvedAmt = rcvedAmt;
	}

	public void settGq(double tGq) {
		this.tGq = tGq;
	}

}
