/*
 * One check record holding its application number, check number and date, plus the inspector's id,
 * name and phone, all as strings. It implements Serializable so a whole record can be written out
 * and restored, and SER_KEY gives a constant string name under which it can be stored.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

public class CheckRecordInfo implements Serializable {
	/**
	 * Fixed version stamp for serialization; changing it makes records serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4547895001183656142L;

	/**
	 * Because it is static, it is not written out with each serialized record.
	 */
	public static String SER_KEY = "CheckRecordInfo";

	private String appNo;// 申请编号
	private String secuAppNO;// 安检编号
	private String secuDate;// 安检时间
	private String secuPerson;// 安检工号
	private String secuPersonName;// 安检人员名称
	private String secuPersonTel;// 安检人员电话

	public CheckRecordInfo() {
		super();
	}

	public CheckRecordInfo(String appNo, String secuAppNO, String secuDate,
			String secuPerson, String secuPersonName, String secuPersonTel) {
		super();
		this.appNo = appNo;
		this.secuAppNO = secuAppNO;
		this.secuDate = secuDate;
		this.secuPerson = secuPerson;
		this.secuPersonName = secuPersonName;
		this.secuPersonTel = secuPersonTel;
	}

	public String getAppNo() {
		return appNo;
	}

	public String getSecuAppNO() {
		return secuAppNO;
	}

	public String getSecuDate() {
		return secuDate;
	}

	public String getSecuPerson() {
		return secuPerson;
	}

	public String getSecuPersonName() {
		return secuPersonName;
	}

	public String getSecuPersonTel() {
		return secuPersonTel;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public void setSecuAppNO(String secuAppNO) {
		this.secuAppNO = secuAppNO;
	}

	public void setSecuDate(String secuDate) {
		this.secuDate = secuDate;
	}

	public void setSecuPerson(String secuPerson) {
		this.secuPerson = secuPerson;
	}

	public void setSecuPersonName(String secuPersonName) {
		this.secuPersonName = secuPersonName;
	}

	public void setSecuPersonTel(String secuPersonTel) {
		this.secuPersonTel = secuPersonTel;
	}

	/**
	 * Lists all six fields, including the inspector's name and phone, in a bracketed form.
	 */
	@Override
	public String toString() {
		return "CheckRecordInfo [appNo=" + appNo + ", secuAppNO=" + secuAppNO
				+ ", secuDate=" + secuDate + ", secuPerson=" + secuPerson
				+ ", secuPersonName=" + secuPersonName + ", secuPersonTel="
				+ secuPersonTel + "]";
	}

}
