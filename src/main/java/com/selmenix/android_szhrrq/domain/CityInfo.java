/*
 * A city entry holding its organization number, short name and short pinyin spelling. It is
 * Serializable with a fixed serialVersionUID, and SER_KEY gives a constant string key under which
 * it can be stored.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * 城市信息
 */
public class CityInfo implements Serializable {
	public static final String SER_KEY = "CityInfo";
	/**
	 * Changing this value breaks deserialization of instances written with the old value.
	 */
	private static final long serialVersionUID = 1464807714081251944L;
	/** 组织编号 */
	private String orgNo;
	/** 城市名称 */
	private String orgNameSh;
	/** 城市简拼 */
	private String orgPySh;

	public CityInfo() {
		super();
	}

	public CityInfo(String orgNo, String orgNameSh, String orgPySh) {
		super();
		this.orgNo = orgNo;
		this.orgNameSh = orgNameSh;
		this.orgPySh = orgPySh;
	}

	public String getOrgNameSh() {
		return orgNameSh;
	}

	public String getOrgNo() {
		return orgNo;
	}

	/**
	 * CityInfoComparator orders cities by this value.
	 */
	public String getOrgPySh() {
		return orgPySh;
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

	@Override
	public String toString() {
		return "CityInfo [orgNo=" + orgNo + ", orgNameSh=" + orgNameSh + ", orgPySh=" + orgPySh + "]";
	}

}
