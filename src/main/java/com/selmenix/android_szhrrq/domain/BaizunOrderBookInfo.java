package com.selmenix.android_szhrrq.domain;

/**
 * One order line. Every field is an unparsed String, including purchaseTime and appoTime, so no
 * date format is enforced here.
 */
public class BaizunOrderBookInfo {

	/**
	 * orderNo starts as "", while every other field starts as null. Code reading the other fields
	 * must handle null.
	 */
	private String orderNo = "";
	private String custNo;
	private String custName;
	private String purchaseTime;
	private String purchaseWeb;
	/**
	 * orderDtlId is separate from orderNo; this class does not link or check them.
	 */
	private String orderDtlId;
	private String prodAttr;
	private String prodName;
	/**
	 * The same holds for prodTypeNo and prodTypeName; each is stored as given.
	 */
	private String prodTypeNo;
	private String prodTypeName;
	private String prodModel;
	private String prodBar;
	/**
	 * orderDtlStat and orderDtlStatName are set separately, and nothing keeps the code and its
	 * name consistent.
	 */
	private String orderDtlStat;
	private String orderDtlStatName;
	private String appealType;
	private String appoTime;
	private String curState;
	private String busiContactName;
	private String busiContactTel;
	
	public BaizunOrderBookInfo() {}

	/**
	 * @param orderNo
	 * @param custNo
	 * @param custName
	 * @param purchaseTime
	 * @param purchaseWeb
	 * @param orderDtlId
	 * @param prodAttr
	 * @param prodName
	 * @param prodTypeNo
	 * @param prodTypeName
	 * @param prodModel
	 * @param prodBar
	 * @param orderDtlStat
	 * @param orderDtlStatName
	 * @param appealType
	 * @param appoTime
	 * @param curState
	 * @param busiContactName
	 * @param busiContactTel
	 */
	public BaizunOrderBookInfo(String orderNo, String custNo, String custName,
			String purchaseTime, String purchaseWeb, String orderDtlId,
			String prodAttr, String prodName, String prodTypeNo,
			String prodTypeName, String prodModel, String prodBar,
			String orderDtlStat, String orderDtlStatName, String appealType,
			String appoTime, String curState, String busiContactName,
			String busiContactTel) {
		// All 19 parameters are Strings, so swapping two arguments still compiles and silently
		// stores values in the wrong fields. Keep the call sites in this exact order. Passing null
		// for orderNo replaces the "" default.
		this.orderNo = orderNo;
		this.custNo = custNo;
		this.custName = custName;
		this.purchaseTime = purchaseTime;
		this.purchaseWeb = purchaseWeb;
		this.orderDtlId = orderDtlId;
		this.prodAttr = prodAttr;
		this.prodName = prodName;
		this.prodTypeNo = prodTypeNo;
		this.prodTypeName = prodTypeName;
		this.prodModel = prodModel;
		this.prodBar = prodBar;
		this.orderDtlStat = orderDtlStat;
		this.orderDtlStatName = orderDtlStatName;
		this.appealType = appealType;
		this.appoTime = appoTime;
		this.curState = curState;
		this.busiContactName = busiContactName;
		this.busiContactTel = busiContactTel;
	}

	/**
	 * @return the appealType
	 */
	public String getAppealType() {
		return appealType;
	}

	/**
	 * @return the appoTime
	 */
	public String getAppoTime() {
		return appoTime;
	}

	/**
	 * @return the busiContactName
	 */
	public String getBusiContactName() {
		return busiContactName;
	}

	/**
	 * @return the busiContactTel
	 */
	public String getBusiContactTel() {
		return busiContactTel;
	}

	/**
	 * @return the curState
	 */
	public String getCurState() {
		return curState;
	}

	/**
	 * @return the custName
	 */
	public String getCustName() {
		return custName;
	}

	/**
	 * @return the custNo
	 */
	public String getCustNo() {
		return custNo;
	}

	/**
	 * @return the orderDtlId
	 */
	public String getOrderDtlId() {
		return orderDtlId;
	}

	/**
	 * @return the orderDtlStat
	 */
	public String getOrderDtlStat() {
		return orderDtlStat;
	}

	/**
	 * @return the orderDtlStatName
	 */
	public String getOrderDtlStatName() {
		return orderDtlStatName;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the prodAttr
	 */
	public String getProdAttr() {
		return prodAttr;
	}

	/**
	 * @return the prodBar
	 */
	public String getProdBar() {
		return prodBar;
	}

	/**
	 * @return the prodModel
	 */
	public String getProdModel() {
		return prodModel;
	}

	/**
	 * @return the prodName
	 */
	public String getProdName() {
		return prodName;
	}

	/**
	 * @return the prodTypeName
	 */
	public String getProdTypeName() {
		return prodTypeName;
	}

	/**
	 * @return the prodTypeNo
	 */
	public String getProdTypeNo() {
		return prodTypeNo;
	}

	/**
	 * @return the purchaseTime
	 */
	public String getPurchaseTime() {
		return purchaseTime;
	}

	/**
	 * @return the purchaseWeb
	 */
	public String getPurchaseWeb() {
		return purchaseWeb;
	}

	/**
	 * @param appealType the appealType to set
	 */
	public void setAppealType(String appealType) {
		this.appealType = appealType;
	}

	/**
	 * @param appoTime the appoTime to set
	 */
	public void setAppoTime(String appoTime) {
		this.appoTime = appoTime;
	}

	/**
	 * @param busiContactName the busiContactName to set
	 */
	public void setBusiContactName(String busiContactName) {
		this.busiContactName = busiContactName;
	}

	/**
	 * @param busiContactTel the busiContactTel to set
	 */
	public void setBusiContactTel(String busiContactTel) {
		this.busiContactTel = busiContactTel;
	}

	/**
	 * @param curState the curState to set
	 */
	public void setCurState(String curState) {
		this.curState = curState;
	}

	/**
	 * @param custName the custName to set
	 */
	public void setCustName(String custName) {
		this.custName = custName;
	}

	/**
	 * @param custNo the custNo to set
	 */
	public void setCustNo(String custNo) {
		this.custNo = custNo;
	}

	/**
	 * @param orderDtlId the orderDtlId to set
	 */
	public void setOrderDtlId(String orderDtlId) {
		this.orderDtlId = orderDtlId;
	}

	/**
	 * @param orderDtlStat the orderDtlStat to set
	 */
	public void setOrderDtlStat(String orderDtlStat) {
		this.orderDtlStat = orderDtlStat;
	}

	/**
	 * @param orderDtlStatName the orderDtlStatName to set
	 */
	public void setOrderDtlStatName(String orderDtlStatName) {
		this.orderDtlStatName = orderDtlStatName;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		// A null argument replaces the "" default, so getOrderNo() can then return null.
		this.orderNo = orderNo;
	}

	/**
	 * @param prodAttr the prodAttr to set
	 */
	public void setProdAttr(String prodAttr) {
		this.prodAttr = prodAttr;
	}

	/**
	 * @param prodBar the prodBar to set
	 */
	public void setProdBar(String prodBar) {
		this.prodBar = prodBar;
	}

	/**
	 * @param prodModel the prodModel to set
	 */
	public void setProdModel(String prodModel) {
		this.prodModel = prodModel;
	}

	/**
	 * @param prodName the prodName to set
	 */
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	/**
	 * @param prodTypeName the prodTypeName to set
	 */
	public void setProdTypeName(String prodTypeName) {
		this.prodTypeName = prodTypeName;
	}

	/**
	 * @param prodTypeNo the prodTypeNo to set
	 */
	public void setProdTypeNo(String prodTypeNo) {
		this.prodTypeNo = prodTypeNo;
	}

	/**
	 * @param purchaseTime the purchaseTime to set
	 */
	public void setPurchaseTime(String purchaseTime) {
		this.purchaseTime = purchaseTime;
	}

	/**
	 * @param purchaseWeb the purchaseWeb to set
	 */
	public void setPurchaseWeb(String purchaseWeb) {
		this.purchaseWeb = purchaseWeb;
	}

	@Override
	public String toString() {
		// Lists every field, including customer and contact name and telephone. Null fields print
		// as "null", and an unset orderNo prints as empty.
		return "BaizunOrderBookInfo [orderNo=" + orderNo + ", custNo="
				+ custNo + ", custName=" + custName + ", purchaseTime="
				+ purchaseTime + ", purchaseWeb=" + purchaseWeb
				+ ", orderDtlId=" + orderDtlId + ", prodAttr=" + prodAttr
				+ ", prodName=" + prodName + ", prodTypeNo=" + prodTypeNo
				+ ", prodTypeName=" + prodTypeName + ", prodModel=" + prodModel
				+ ", prodBar=" + prodBar + ", orderDtlStat=" + orderDtlStat
				+ ", orderDtlStatName=" + orderDtlStatName + ", appealType="
				+ appealType + ", appoTime=" + appoTime + ", curState="
				+ curState + ", busiContactName=" + busiContactName
				+ ", busiContactTel=" + busiContactTel + "]";
	}
	
}
