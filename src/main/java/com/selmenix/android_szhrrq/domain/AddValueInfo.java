package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * Serializable. SER_KEY is a public constant holding the class name; nothing in this class reads
 * it.
 */
public class AddValueInfo implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances serialized under the old value.
	 */
	private static final long serialVersionUID = -1776828487412161450L;
	public static final String SER_KEY = "AddValueInfo";
	private String title;
	private String displayType;
	private String details;
	/**
	 * Stored as given; no format check is made here.
	 */
	private String linkAddr;
	
	public AddValueInfo() {}

	/**
	 * @param title
	 * @param displayType
	 * @param details
	 * @param linkAddr
	 */
	public AddValueInfo(String title, String displayType, String details,
			String linkAddr) {
		this.title = title;
		this.displayType = displayType;
		this.details = details;
		this.linkAddr = linkAddr;
	}

	/**
	 * @return the details
	 */
	public String getDetails() {
		return details;
	}

	/**
	 * @return the displayType
	 */
	public String getDisplayType() {
		return displayType;
	}

	/**
	 * @return the linkAddr
	 */
	public String getLinkAddr() {
		return linkAddr;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param details the details to set
	 */
	public void setDetails(String details) {
		this.details = details;
	}

	/**
	 * @param displayType the displayType to set
	 */
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	/**
	 * @param linkAddr the linkAddr to set
	 */
	public void setLinkAddr(String linkAddr) {
		this.linkAddr = linkAddr;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "AddValueInfo [title=" + title + ", displayType="
				+ displayType + ", details=" + details + ", linkAddr="
				+ linkAddr + "]";
	}

}
