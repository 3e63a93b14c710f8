/*
 * Adds an ExcelQueryDataInfo payload, kept in the field DATA, on top of ResultInfo, and only
 * stores and returns it.
 */
package com.selmenix.android_szhrrq.domain;

public class ExcleQueryResultInfo extends ResultInfo{
	
	private ExcelQueryDataInfo DATA;

	public ExcleQueryResultInfo() {
		super();
	}

	public ExcleQueryResultInfo(ExcelQueryDataInfo dATA) {
		super();
		DATA = dATA;
	}
	
	public ExcelQueryDataInfo getDATA() {
		return DATA;
	}

	public void setDATA(ExcelQueryDataInfo dATA) {
		DATA = dATA;
	}

	/**
	 * Prints only DATA and leaves out the ResultInfo fields.
	 */
	@Override
	public String toString() {
		return "ExcleQueryResultInfo [DATA=" + DATA + "]";
	}
	
}
