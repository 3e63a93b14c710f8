/*
 * Describes one service outlet: type, name, address, opening hours, phone, services offered and a
 * longitude and latitude pair. It is a Serializable mutable bean whose text fields are stored as
 * given, with no parsing or validation. The full constructor takes the coordinates last, longitude
 * before latitude.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * 网点查询result
 */
public class NetDotInfo implements Serializable{
	private static final long serialVersionUID = 1464807714081251954L;
	public static final String SER_KEY = "NetDotInfo";
	private String webType;
	private String webName;
	private String detailAddr;
	/**
	 * Opening hours and phone stay free text.
	 */
	private String openTime;
	private String contactTel;
	private String srvContent;
	/**
	 * Both coordinates are doubles that default to 0.0, so an outlet built with the empty
	 * constructor sits at 0,0 until both setters run.
	 */
	private double longitude; // 经度
	private double latitude;

	public NetDotInfo() {
	}

	/**
	 * The last two doubles are longitude and then latitude; both are plain doubles, so swapping
	 * them compiles and quietly moves the point.
	 */
	public NetDotInfo(String webType, String webName, String detailAddr,
			String openTime, String contactTel, String srvContent,
			double longitude, double latitude) {
		this.webType = webType;
		this.webName = webName;
		this.detailAddr = detailAddr;
		this.openTime = openTime;
		this.contactTel = contactTel;
		this.srvContent = srvContent;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public String getContactTel() {
		return contactTel;
	}

	public String getDetailAddr() {
		return detailAddr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getOpenTime() {
		return openTime;
	}

	public String getSrvContent() {
		return srvContent;
	}

	public String getWebName() {
		return webName;
	}

	public String getWebType() {
		return webType;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public void setDetailAddr(String detailAddr) {
		this.detailAddr = detailAddr;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public void setSrvContent(String srvContent) {
		this.srvContent = srvContent;
	}

	public void setWebName(String webName) {
		this.webName = webName;
	}

	public void setWebType(String webType) {
		this.webType = webType;
	}

	@Override
	public String toString() {
		return "NetDotInfo [webType=" + webType + ", webName=" + webName
				+ ", detailAddr=" + detailAddr + ", openTime=" + openTime
				+ ", contactTel=" + contactTel + ", srvContent=" + srvContent
				+ ", longitude=" + longitude + ", latitude=" + latitude + "]";
	}

	
}
