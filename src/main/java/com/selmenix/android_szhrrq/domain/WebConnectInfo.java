/*
 * Describes one outgoing request: a method string, a uRL, a parameter map, a body string and an
 * optional ParamInfo, plus an isHttpRequest flag that defaults to true. The method names live in
 * public static strings with static getters and setters shared by every caller. The three
 * constructors fill different subsets of the fields, so which ones are null depends on the
 * constructor used.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.Map;

public class WebConnectInfo {

	/**
	 * These are public and not final, so assigning one directly or through its static setter
	 * changes the value every later reader sees across the program.
	 */
	public static String GET = "GET";
	public static String POST = "POST";
	public static String PUT = "PUT";
	public static String GETSPECIAL = "GETSPECIAL";
	public static String POSTSPECIAL = "POSTSPECIAL";
	/**
	 * Only the third constructor and setHttpRequest change this; the other constructors leave it
	 * true.
	 */
	private boolean isHttpRequest = true;// 判断是否是http请求标志

	private String requestMethod;
	private String uRL;
	/**
	 * Values are typed Object, so any type can be put in; the map is stored by reference, not
	 * copied.
	 */
	private Map<String, Object> parame;
	private String bodyEntity;
	private ParamInfo paramInfo;

	public static String getGET() {
		return GET;
	}

	public static String getGETSPECIAL() {
		return GETSPECIAL;
	}

	public static String getPOST() {
		return POST;
	}

	public static String getPOSTSPECIAL() {
		return POSTSPECIAL;
	}

	public static String getPUT() {
		return PUT;
	}

	/**
	 * Changes the shared static value for all code, not just this instance.
	 */
	public static void setGET(String value) {
		GET = value;
	}

	public static void setGETSPECIAL(String value) {
		GETSPECIAL = value;
	}

	public static void setPOST(String value) {
		POST = value;
	}

	public static void setPOSTSPECIAL(String value) {
		POSTSPECIAL = value;
	}

	public static void setPUT(String value) {
		PUT = value;
	}

	public WebConnectInfo() {

	}

	/**
	 * The only constructor that sets paramInfo; the other two leave it null.
	 */
	public WebConnectInfo(String requestMethod, String uRL, ParamInfo paramInfo, Map<String, Object> parame, String bodyEntity) {
		this.requestMethod = requestMethod;
		this.uRL = uRL;
		this.parame = parame;
		this.bodyEntity = bodyEntity;
		this.paramInfo = paramInfo;
	}

	public WebConnectInfo(String requestMethod, String uRL, Map<String, Object> parame, String bodyEntity) {
		this.requestMethod = requestMethod;
		this.uRL = uRL;
		this.parame = parame;
		this.bodyEntity = bodyEntity;
	}

	/**
	 * The only constructor that takes isHttpRequest; paramInfo stays null here.
	 */
	public WebConnectInfo(boolean isHttpRequest, String requestMethod, String uRL, Map<String, Object> parame, String bodyEntity) {
		this.isHttpRequest = isHttpRequest;
		this.requestMethod = requestMethod;
		this.uRL = uRL;
		this.parame = parame;
		this.bodyEntity = bodyEntity;
	}

	public String getBodyEntity() {
		return bodyEntity;
	}

	public ParamInfo getParamInfo() {
		return paramInfo;
	}

	public Map<String, Object> getParame() {
		return parame;
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public String getuRL() {
		return uRL;
	}

	public boolean isHttpRequest() {
		return isHttpRequest;
	}

	public void setBodyEntity(String bodyEntity) {
		this.bodyEntity = bodyEntity;
	}

	public void setHttpRequest(boolean isHttpRequest) {
		this.isHttpRequest = isHttpRequest;
	}

	public void setParamInfo(ParamInfo paramInfo) {
		this.paramInfo = paramInfo;
	}

	public void setParame(Map<String, Object> parame) {
		this.parame = parame;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public void setuRL(String uRL) {
		this.uRL = uRL;
	}

	@Override
	public String toString() {
		return "WebConnectInfo [isHttpRequest=" + isHttpRequest + ", requestMethod=" + requestMethod + ", uRL=" + uRL + ", parame=" + parame + ", bodyEntity=" + bodyEntity + ", paramInfo=" + paramInfo + "]";
	}

}
