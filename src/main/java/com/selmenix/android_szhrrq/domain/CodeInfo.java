/*
 * Code/name pair; the no-arg constructor leaves both null, and toString then returns null too.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 代码信息
 */
public class CodeInfo {
	/** 代码 */
	private String code;
	/** 名称 */
	private String name;

	public CodeInfo() {
		super();
	}

	/**
	 * Both values are stored as given; nothing checks for null or empty strings.
	 */
	public CodeInfo(String code, String name) {
		super();
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns name alone, so a spinner shows the name, and the selected item's text maps back to the
	 * code through CodeLists.getCodeByName.
	 */
	@Override
	public String toString() {
		return name;
	}

}
