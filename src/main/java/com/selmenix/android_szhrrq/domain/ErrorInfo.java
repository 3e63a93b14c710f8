/*
 * Pairs the name of an offending field with a message about it; both are free strings set through
 * the constructor or setters, and toString prints the two together.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 错误信息
 */
public class ErrorInfo {
	/** 字段 */
	private String property;
	/** 提示信息 */
	private String message;

	public ErrorInfo() {
		super();
	}

	public ErrorInfo(String property, String message) {
		super();
		this.property = property;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String getProperty() {
		return property;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	@Override
	public String toString() {
		return "ErrorInfo [property=" + property + ", message=" + message + "]";
	}

}
