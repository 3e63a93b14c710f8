/*
 * Holds one business record as sixteen Strings, covering channel and ids, contact details,
 * application content and time, acceptance state and opinion, end and cancel markers, and an
 * appointment window. Values enter through the sixteen-argument constructor or the setters and
 * leave through the getters unchanged, and toString prints all of them. The class is Serializable
 * with a fixed serialVersionUID and a constant SER_KEY name.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * @文件名称：BusinessInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：业务记录
 */
public class BusinessInfo implements Serializable {

	/**
	 * Leave this value unchanged so that copies serialized before a compatible field change still
	 * load; changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -7438171546477941273L;
	public static final String SER_KEY = "BusinessInfo";
	
	private String srvChan;
	private String autoSrvId;
	private String appNo;
	private String busiType;
	private String contactName;
	private String contactTel;
	private String contactAddr;
	private String appContent;
	private String appTime;
	/**
	 * Flags such as isEffect and isEnd are Strings, not booleans; this class never interprets
	 * them, so their allowed values are set by whatever code fills them.
	 */
	private String isEffect;
	private String acceptOpin;
	private String acceptStat;
	private String isEnd;
	private String cancelTime;
	/**
	 * The appointment start and end times are separate Strings; nothing here checks that the start
	 * comes before the end.
	 */
	private String appoStartTime;
	private String appoEndTime;

	public BusinessInfo() {
		super();
	}

	/**
	 * Takes all sixteen values in declaration order, from srvChan to appoEndTime. Every parameter
	 * is a String, so two swapped arguments compile and land in the wrong fields.
	 */
	public BusinessInfo(String srvChan, String autoSrvId, String appNo,
			String busiType, String contactName, String contactTel,
			String contactAddr, String appContent, String appTime,
			String isEffect, String acceptOpin, String acceptStat,
			String isEnd, String cancelTime, String appoStartTime,
			String appoEndTime) {
		super();
		this.srvChan = srvChan;
		this.autoSrvId = autoSrvId;
		this.appNo = appNo;
		this.busiType = busiType;
		this.contactName = contactName;
		this.contactTel = contactTel;
		this.contactAddr = contactAddr;
		this.appContent = appContent;
		this.appTime = appTime;
		this.isEffect = isEffect;
		this.acceptOpin = acceptOpin;
		this.acceptStat = acceptStat;
		this.isEnd = isEnd;
		this.cancelTime = cancelTime;
		this.appoStartTime = appoStartTime;
		this.appoEndTime = appoEndTime;
	}

	/**
	 * Accessors run alphabetically, not in declaration order; each getter returns its field and
	 * each setter stores its argument, null included, with no checks.
	 */
	public String getAcceptOpin() {
		return acceptOpin;
	}

	public String getAcceptStat() {
		return acceptStat;
	}

	public String getAppContent() {
		return appContent;
	}

	public String getAppNo() {
		return appNo;
	}

	public String getAppTime() {
		return appTime;
	}

	public String getAppoEndTime() {
		return appoEndTime;
	}

	public String getAppoStartTime() {
		return appoStartTime;
	}

	public String getAutoSrvId() {
		return autoSrvId;
	}

	public String getBusiType() {
		return busiType;
	}

	public String getCancelTime() {
		return cancelTime;
	}

	public String getContactAddr() {
		return contactAddr;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactTel() {
		return contactTel;
	}

	public String getIsEffect() {
		return isEffect;
	}

	public String getIsEnd() {
		return isEnd;
	}

	public String getSrvChan() {
		return srvChan;
	}

	public void setAcceptOpin(String acceptOpin) {
		this.acceptOpin = acceptOpin;
	}

	public void setAcceptStat(String acceptStat) {
		this.acceptStat = acceptStat;
	}

	public void setAppContent(String appContent) {
		this.appContent = appContent;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public void setAppTime(String appTime) {
		this.appTime = appTime;
	}

	public void setAppoEndTime(String appoEndTime) {
		this.appoEndTime = appoEndTime;
	}

	public void setAppoStartTime(String appoStartTime) {
		this.appoStartTime = appoStartTime;
	}

	public void setAutoSrvId(String autoSrvId) {
		this.autoSrvId = autoSrvId;
	}

	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}

	public void setContactAddr(String contactAddr) {
		this.contactAddr = contactAddr;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public void setIsEffect(String isEffect) {
		this.isEffect = isEffect;
	}

	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}

	public void setSrvChan(String srvChan) {
		this.srvChan = srvChan;
	}

	@Override
	public String toString() {
		// Lists all sixteen fields in declaration order, with null values shown as the text null.
		return "BusinessInfo [srvChan=" + srvChan + ", autoSrvId=" + autoSrvId
				+ ", appNo=" + appNo + ", busiType=" + busiType
				+ ", contactName=" + contactName + ", contactTel="
				+ contactTel + ", contactAddr=" + contactAddr + ", appContent="
				+ appContent + ", appTime=" + appTime + ", isEffect="
				+ isEffect + ", acceptOpin=" + acceptOpin + ", acceptStat="
				+ acceptStat + ", isEnd=" + isEnd + ", cancelTime="
				+ cancelTime + ", appoStartTime=" + appoStartTime
				+ ", appoEndTime=" + appoEndTime + "]";
	}

}
