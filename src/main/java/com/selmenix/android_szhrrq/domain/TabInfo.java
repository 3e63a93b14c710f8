/*
 * Name and int level of one tab; nothing limits type to a range, and the no-arg constructor leaves
 * type 0 and name null.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 地址选择标签: the name shown on a tab and its level, 0 全国, 1 province, 2 city, 3 county,
 * 4 street.
 */
public class TabInfo {
	/** 名称 */
	private String name;
	/** 级别 */
	private int type;

	public TabInfo() {
		super();
	}

	public TabInfo(String name, int type) {
		super();
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

}
