/*
 * Groups GasFeeRecordInfo entries under one ym value. Instances sit in GasDataInfo's dateList.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费记录日期实体类
 *
 */
public class GasDateInfo implements Serializable{
	
	/**
	 * 实现序列化类
	 */
	private static final long serialVersionUID = 1464407714081250944L;
	
	/**
	 * Public constant key string; no code in this class reads it.
	 */
	public static final String SER_KEY = "GasDateInfo"; 
	/**
	 * 日期(年月)
	 */
	private String ym;
	/**
	 * 缴费记录
	 */
	private List<GasFeeRecordInfo> feeRecord;
	
	public GasDateInfo() {
		super();
	}
	
	/**
	 * Stores the given feeRecord list reference as is.
	 */
	public GasDateInfo(String ym, List<GasFeeRecordInfo> feeRecord) {
		super();
		this.ym = ym;
		this.feeRecord = feeRecord;
	}

	public List<GasFeeRecordInfo> getFeeRecord() {
		return feeRecord;
	}
	public String getYm() {
		return ym;
	}
	public void setFeeRecord(List<GasFeeRecordInfo> feeRecord) {
		this.feeRecord = feeRecord;
	}
	public void setYm(String ym) {
		this.ym = ym;
	}

	@Override
	public String toString() {
		return "GasDateInfo [ym=" + ym + ", feeRecord=" + feeRecord + "]";
	}
	
}
