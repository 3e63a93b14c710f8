/*
 * Mutable pair of a certificate code and its content, filled by the two-argument constructor or by
 * the setters.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 证件信息
 */
public class CertInfo {
	/** 证件编号 */
	private String certCode;
	/** 证件内容 */
	private String certValue;

	public CertInfo() {
		super();
	}

	public CertInfo(String certCode, String certValue) {
		super();
		this.certCode = certCode;
		this.certValue = certValue;
	}

	public String getCertCode() {
		return certCode;
	}

	public String getCertValue() {
		return certValue;
	}

	public void setCertCode(String certCode) {
		this.certCode = certCode;
	}

	public void setCertValue(String certValue) {
		this.certValue = certValue;
	}

	/**
	 * Returns certValue alone rather than a bracketed field list, so any display that calls
	 * toString shows only the content; it returns null when certValue is unset.
	 */
	@Override
	public String toString() {
		return certValue;
	}

}
