/*
 * Five-string record with getters and setters and no logic; every field is null until its setter
 * runs.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 异常信息: what a crash report posts.
 */
public class ExceptionInfo {
	/** 服务编号 */
	private String serviceNO;
	/** 服务名称 */
	private String serviceName;
	/** 版本 */
	private String version;
	/** 记录时间 */
	private String logTime;
	/** 异常内容 */
	private String exceptionInfo;

	public ExceptionInfo() {
		super();
	}

	public String getServiceNO() {
		return serviceNO;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getVersion() {
		return version;
	}

	public String getLogTime() {
		return logTime;
	}

	public String getExceptionInfo() {
		return exceptionInfo;
	}

	public void setServiceNO(String serviceNO) {
		this.serviceNO = serviceNO;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * logTime is kept as text and no date format is checked here, so the caller decides its form.
	 */
	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}

	/**
	 * exceptionInfo is a String holding the report text itself, not another ExceptionInfo.
	 */
	public void setExceptionInfo(String exceptionInfo) {
		this.exceptionInfo = exceptionInfo;
	}

}
