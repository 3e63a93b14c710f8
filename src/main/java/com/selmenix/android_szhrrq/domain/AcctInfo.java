package com.selmenix.android_szhrrq.domain;

/**
 * Has no base class and no toString override, so the default Object text is printed.
 */
public class AcctInfo {

	private String orgNo;
	private String consNo;
	private String consName;
	private String consAddr;
	/**
	 * Kept as a String; this class does not check its values.
	 */
	private String isDefaultCons;
	/**
	 * Stays null when the five-argument constructor is used.
	 */
	private String trueConsName;	// 用电人姓名
	
	public AcctInfo() {}

	/**
	 * Leaves trueConsName unset (null). Use the six-argument constructor when the name is known.
	 */
	public AcctInfo(String orgNo, String consNo, String consName,
			String consAddr, String isDefaultCons) {
		this.orgNo = orgNo;
		this.consNo = consNo;
		this.consName = consName;
		this.consAddr = consAddr;
		this.isDefaultCons = isDefaultCons;
	}
	
	public AcctInfo(String orgNo, String consNo, String consName,
			String consAddr, String isDefaultCons, String trueConsName) {
		this.orgNo = orgNo;
		this.consNo = consNo;
		this.consName = consName;
		this.consAddr = consAddr;
		this.isDefaultCons = isDefaultCons;
		this.trueConsName = trueConsName;
	}

	/**
	 * @return the consAddr
	 */
	public String getConsAddr() {
		return consAddr;
	}

	/**
	 * @return the consName
	 */
	public String getConsName() {
		return consName;
	}

	/**
	 * @return the consNo
	 */
	public String getConsNo() {
		return consNo;
	}

	/**
	 * @return the isDefaultCons
	 */
	public String getIsDefaultCons() {
		return isDefaultCons;
	}

	/**
	 * @return the orgNo
	 */
	public String getOrgNo() {
		return orgNo;
	}

	/**
	 * @param consAddr the consAddr to set
	 */
	public void setConsAddr(String consAddr) {
		this.consAddr = consAddr;
	}

	/**
	 * @param consName the consName to set
	 */
	public void setConsName(String consName) {
		this.consName = consName;
	}

	/**
	 * @param consNo the consNo to set
	 */
	public void setConsNo(String consNo) {
		this.consNo = consNo;
	}

	/**
	 * @param isDefaultCons the isDefaultCons to set
	 */
	public void setIsDefaultCons(String isDefaultCons) {
		this.isDefaultCons = isDefaultCons;
	}

	/**
	 * @param orgNo the orgNo to set
	 */
	public void setOrgNo(String orgNo) {
		this.orgNo = orgNo;
	}

	public String getTrueConsName() {
		return trueConsName;
	}

	public void setTrueConsName(String trueConsName) {
		this.trueConsName = trueConsName;
	}
	
}
