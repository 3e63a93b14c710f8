/*
 * Holds one user record as four Strings: number, name, phone and address, per the field comments.
 * It is Serializable with a fixed serialVersionUID and exposes SER_KEY as a constant name.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * @文件名称：BaizunUserInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun用户信息
 */
public class BaizunUserInfo implements Serializable {

	private static final long serialVersionUID = -6189985951454818042L;
	public static final String SER_KEY = "BaizunUserInfo";

	private String consNo; // 用户号
	private String consName; // 用户姓名
	private String consTel; // 联系电话
	private String consAddr; // 联系地址

	public BaizunUserInfo() {
		super();
	}

	/**
	 * Parameters follow the field order number, name, phone, address; all are Strings, so mixing
	 * them up compiles without warning.
	 */
	public BaizunUserInfo(String consNo, String consName, String consTel,
			String consAddr) {
		super();
		this.consNo = consNo;
		this.consName = consName;
		this.consTel = consTel;
		this.consAddr = consAddr;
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

	public String getConsTel() {
		return consTel;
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

	public void setConsTel(String consTel) {
		this.consTel = consTel;
	}

	@Override
	public String toString() {
		// Prints all four fields in declaration order, with null ones shown as the text null.
		return "BaizunUserInfo [consNo=" + consNo + ", consName=" + consName
				+ ", consTel=" + consTel + ", consAddr=" + consAddr + "]";
	}

}
