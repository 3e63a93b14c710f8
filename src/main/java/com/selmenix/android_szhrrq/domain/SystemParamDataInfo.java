/*
 * Holds one parameter id and its value as strings; both are null until set.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 系统参数: DATA of SystemParamResultInfo, the value of the requested paramId.
 */
public class SystemParamDataInfo {
	/** 参数编号 */
	private String paramId;
	/** 参数值 */
	private String paramValue;

	public SystemParamDataInfo() {
		super();
	}

	public String getParamId() {
		return paramId;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamId(String paramId) {
		this.paramId = paramId;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	@Override
	public String toString() {
		// Nulls print literally: paramId "x" with no value gives "SystemParamDataInfo [paramId=x,
		// paramValue=null]".
		return "SystemParamDataInfo [paramId=" + paramId + ", paramValue=" + paramValue + "]";
	}

}
