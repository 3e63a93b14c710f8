/*
 * Adds a GasDataInfo payload, kept in DATA, to ResultInfo; DATA stays null until set.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 缴费记录返回结果实体类
 *
 */
public class GasResultInfo extends ResultInfo{
	/**
	 * 详细记录
	 */
	private GasDataInfo DATA = null;
	
	public GasResultInfo() {
		super();
	}
	
	public GasResultInfo(GasDataInfo dATA) {
		super();
		DATA = dATA;
	}

	public GasDataInfo getDATA() {
		return DATA;
	}
	public void setDATA(GasDataInfo dATA) {
		DATA = dATA;
	}
	
	/**
	 * Prints only DATA, not the ResultInfo fields.
	 */
	@Override
	public String toString() {
		return "GasResultInfo [DATA=" + DATA + "]";
	}
	
}
