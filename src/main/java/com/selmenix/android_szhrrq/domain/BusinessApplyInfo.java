/*
 * Pairs a business type code with its display name, both Strings that are stored and returned as
 * given.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * @文件名称：BusinessApplyInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：业务类型及名称
 */
public class BusinessApplyInfo {
	private String busiType;
	private String busiName;

	public BusinessApplyInfo() {
		super();
	}

	/**
	 * Takes the code first and the name second; both are Strings, so reversing them still
	 * compiles.
	 */
	public BusinessApplyInfo(String busiType, String busiName) {
		super();
		this.busiType = busiType;
		this.busiName = busiName;
	}

	public String getBusiName() {
		return busiName;
	}

	public String getBusiType() {
		return busiType;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

	@Override
	public String toString() {
		return "BusinessApplyInfo [busiType=" + busiType + ", busiName="
				+ busiName + "]";
	}
}
