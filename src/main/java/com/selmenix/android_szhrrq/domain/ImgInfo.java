/*
 * Describes one ad image: picture and link addresses, title, details text, and two codes for
 * display type and display position. Both codes are Strings, so callers compare text such as "0"
 * rather than numbers.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * 广告实体类
 *
 */
public class ImgInfo implements Serializable{
	
	/**
	 * 实现序列化实体类
	 */
	private static final long serialVersionUID = -1204274108112197720L;
	/**
	 * 广告图地址
	 */
	private String picAddr;
	/**
	 * 页面展现方式
	 * 0.替换自动类型页面展现方式
	 * 1.暂停型展现
	 * 2.角标型展现
	 */
	private String displayType;
	/**
	 * 页面标题
	 */
	private String details;
	/**
	 * 点击后的链接地址
	 */
	private String linkAddr;
	/**
	 * 页面主题
	 */
	private String title;
	/**
	 * 展现位置
	 * 0 主页
	 * 1 缴费主页
	 * 2 抄表主页
	 * 3 设备主页
	 */
	private String disPosition;
	
	public ImgInfo() {
		super();
	}
	
	/**
	 * Sets five fields but not disPosition, which stays null until setDisPosition is called. The
	 * argument order puts details before linkAddr and title last.
	 */
	public ImgInfo(String picAddr, String displayType, String details,
			String linkAddr, String title) {
		super();
		this.picAddr = picAddr;
		this.displayType = displayType;
		this.details = details;
		this.linkAddr = linkAddr;
		this.title = title;
	}

	public String getDetails() {
		return details;
	}
	public String getDisPosition() {
		return disPosition;
	}
	public String getDisplayType() {
		return displayType;
	}
	public String getLinkAddr() {
		return linkAddr;
	}
	public String getPicAddr() {
		return picAddr;
	}
	public String getTitle() {
		return title;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public void setDisPosition(String disPosition) {
		this.disPosition = disPosition;
	}
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}
	public void setLinkAddr(String linkAddr) {
		this.linkAddr = linkAddr;
	}
	public void setPicAddr(String picAddr) {
		this.picAddr = picAddr;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Includes every field, disPosition too, so an unset position shows as null.
	 */
	@Override
	public String toString() {
		return "ImgInfo [picAddr=" + picAddr + ", displayType=" + displayType
				+ ", details=" + details + ", linkAddr=" + linkAddr
				+ ", title=" + title + ", disPosition=" + disPosition + "]";
	}
	
	
}
