/*
 * Holds one order query record as twenty-two plain String values, with no parsing, validation or
 * derived state. Values go in through the all-argument constructor or the setters and come back
 * out unchanged through the getters, and toString prints them all. The class is Serializable with
 * a fixed serialVersionUID, and SER_KEY supplies a name string for it.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * @文件名称：BaizunOrderQueryInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun订单查询BaizunOrderQueryInfo
 */
public class BaizunOrderQueryInfo implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible field changes; changing
	 * this number makes copies serialized earlier fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 926077079526220960L;
	/**
	 * Static, so one value is shared by every instance; it equals the simple class name, matching
	 * the SER_KEY pattern of the other Serializable classes in this package.
	 */
	public static String SER_KEY = "BaizunOrderQueryInfo";

	/**
	 * Every field is a String and may be null; times such as purchaseTime are kept as text and are
	 * never parsed here.
	 */
	private String orderNo;
	private String custNo;
	private String custName;
	private String contactTel;
	private String custAddr;
	private String purchaseTime;
	/**
	 * Each status code field is paired with a matching name field, for example ordChargeStat with
	 * ordChargeStatName; the two are set independently, so nothing here keeps a code and its name
	 * consistent.
	 */
	private String ordChargeStat;
	private String ordChargeStatName;
	private String purchaseWeb;
	private String saler;
	private String orderDtlId;
	private String prodAttr;
	private String prodName;
	private String prodTypeNo;
	private String prodTypeName;
	private String prodModel;
	private String prodBar;
	private String orderDtlStat;
	private String orderDtlStatName;
	private String percenConsNo;
	private String ordDtlChargeStat;
	private String ordDtlChargeStatName;

	/**
	 * Leaves every field null; callers then fill the object through the setters.
	 */
	public BaizunOrderQueryInfo() {
		super();
	}

	/**
	 * Takes all twenty-two values in field declaration order, from orderNo to
	 * ordDtlChargeStatName. Every parameter is a String, so swapping two arguments still compiles
	 * and silently stores values in the wrong fields; check the order when calling it or adding a
	 * field.
	 */
	public BaizunOrderQueryInfo(String orderNo, String custNo, String custName,
			String contactTel, String custAddr, String purchaseTime,
			String ordChargeStat, String ordChargeStatName,
			String purchaseWeb, String saler, String orderDtlId,
			String prodAttr, String prodName, String prodTypeNo,
			String prodTypeName, String prodModel, String prodBar,
			String orderDtlStat, String orderDtlStatName,
			String percenConsNo, String ordDtlChargeStat,
			String ordDtlChargeStatName) {
		super();
		this.orderNo = orderNo;
		this.custNo = custNo;
		this.custName = custName;
		this.contactTel = contactTel;
		this.custAddr = custAddr;
		this.purchaseTime = purchaseTime;
		this.ordChargeStat = ordChargeStat;
		this.ordChargeStatName = ordChargeStatName;
		this.purchaseWeb = purchaseWeb;
		this.saler = saler;
		this.orderDtlId = orderDtlId;
		this.prodAttr = prodAttr;
		this.prodName = prodName;
		this.prodTypeNo = prodTypeNo;
		this.prodTypeName = prodTypeName;
		this.prodModel = prodModel;
		this.prodBar = prodBar;
		this.orderDtlStat = orderDtlStat;
		this.orderDtlStatName = orderDtlStatName;
		this.percenConsNo = percenConsNo;
		this.ordDtlChargeStat = ordDtlChargeStat;
		this.ordDtlChargeStatName = ordDtlChargeStatName;
	}

	/**
	 * Getters and setters are arranged alphabetically rather than in declaration order; each
	 * getter returns its field as is, with no trimming or null handling.
	 */
	public String getContactTel() {
		return contactTel;
	}

	public String getCustAddr() {
		return custAddr;
	}

	public String getCustName() {
		return custName;
	}

	public String getCustNo() {
		return custNo;
	}

	public String getOrdChargeStat() {
		return ordChargeStat;
	}

	public String getOrdChargeStatName() {
		return ordChargeStatName;
	}

	public String getOrdDtlChargeStat() {
		return ordDtlChargeStat;
	}

	public String getOrdDtlChargeStatName() {
		return ordDtlChargeStatName;
	}

	public String getOrderDtlId() {
		return orderDtlId;
	}

	public String getOrderDtlStat() {
		return orderDtlStat;
	}

	public String getOrderDtlStatName() {
		return orderDtlStatName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPercenConsNo() {
		return percenConsNo;
	}

	public String getProdAttr() {
		return prodAttr;
	}

	public String getProdBar() {
		return prodBar;
	}

	public String getProdModel() {
		return prodModel;
	}

	public String getProdName() {
		return prodName;
	}

	public String getProdTypeName() {
		return prodTypeName;
	}

	public String getProdTypeNo() {
		return prodTypeNo;
	}

	public String getPurchaseTime() {
		return purchaseTime;
	}

	public String getPurchaseWeb() {
		return purchaseWeb;
	}

	public String getSaler() {
		return saler;
	}

	/**
	 * Each setter stores its argument directly, null included, and does no validation.
	 */
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public void setCustAddr(String custAddr) {
		this.custAddr = custAddr;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setCustNo(String custNo) {
		this.custNo = custNo;
	}

	public void setOrdChargeStat(String ordChargeStat) {
		this.ordChargeStat = ordChargeStat;
	}

	public void setOrdChargeStatName(String ordChargeStatName) {
		this.ordChargeStatName = ordChargeStatName;
	}

	public void setOrdDtlChargeStat(String ordDtlChargeStat) {
		this.ordDtlChargeStat = ordDtlChargeStat;
	}

	public void setOrdDtlChargeStatName(String ordDtlChargeStatName) {
		this.ordDtlChargeStatName = ordDtlChargeStatName;
	}

	public void setOrderDtlId(String orderDtlId) {
		this.orderDtlId = orderDtlId;
	}

	public void setOrderDtlStat(String orderDtlStat) {
		this.orderDtlStat = orderDtlStat;
	}

	public void setOrderDtlStatName(String orderDtlStatName) {
		this.orderDtlStatName = orderDtlStatName;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPercenConsNo(String percenConsNo) {
		this.percenConsNo = percenConsNo;
	}

	public void setProdAttr(String prodAttr) {
		this.prodAttr = prodAttr;
	}

	public void setProdBar(String prodBar) {
		this.prodBar = prodBar;
	}

	public void setProdModel(String prodModel) {
		this.prodModel = prodModel;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setProdTypeName(String prodTypeName) {
		this.prodTypeName = prodTypeName;
	}

	public void setProdTypeNo(String prodTypeNo) {
		this.prodTypeNo = prodTypeNo;
	}

	public void setPurchaseTime(String purchaseTime) {
		this.purchaseTime = purchaseTime;
	}

	public void setPurchaseWeb(String purchaseWeb) {
		this.purchaseWeb = purchaseWeb;
	}

	public void setSaler(String saler) {
		this.saler = saler;
	}

	@Override
	public String toString() {
		// Lists all twenty-two fields in declaration order; a null field prints as the text null,
		// because string concatenation converts it that way.
		return "BaizunOrderQueryInfo [orderNo=" + orderNo + ", custNo="
				+ custNo + ", custName=" + custName + ", contactTel="
				+ contactTel + ", custAddr=" + custAddr + ", purchaseTime="
				+ purchaseTime + ", ordChargeStat=" + ordChargeStat
				+ ", ordChargeStatName=" + ordChargeStatName
				+ ", purchaseWeb=" + purchaseWeb + ", saler=" + saler
				+ ", orderDtlId=" + orderDtlId + ", prodAttr=" + prodAttr
				+ ", prodName=" + prodName + ", prodTypeNo=" + prodTypeNo
				+ ", prodTypeName=" + prodTypeName + ", prodModel="
				+ prodModel + ", prodBar=" + prodBar + ", orderDtlStat="
				+ orderDtlStat + ", orderDtlStatName=" + orderDtlStatName
				+ ", percenConsNo=" + percenConsNo + ", ordDtlChargeStat="
				+ ordDtlChargeStat + ", ordDtlChargeStatName="
				+ ordDtlChargeStatName + "]";
	}
}
