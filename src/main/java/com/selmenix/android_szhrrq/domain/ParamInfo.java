/*
 * Builds the common request envelope: service id, user, password and serial number, plus a DATA
 * map holding the business parameters of one call.
 */
package com.selmenix.android_szhrrq.domain;

import com.selmenix.android_szhrrq.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用参数javaBean 信息
 */
public class ParamInfo {
	/**
	 * These initial values are the defaults the no-argument constructor keeps, except SN.
	 */
	private String SERVICE_ID = "RCC211"; //用户请求的服务名(交易代码)
	private String USER = "ITFUSER_MBL"; //外围系统用户名称
	private String PWD = "1"; //外围系统密码
	private String SN = "1"; //唯一标识
	private Map<String, Object> DATA = new HashMap<String, Object>(); // MAP值，具体的业务参数

	public ParamInfo() {
		// Replaces the default SN with the value from CommonUtils.generateOrderNo each time an
		// object is built this way.
		SN = CommonUtils.generateOrderNo();
	}

	/**
	 * Keeps SN exactly as passed, with no generated value, and stores the given map as DATA, so a
	 * null map leaves DATA null.
	 */
	public ParamInfo(String sERVICE_ID, String uSER, String pWD, String sN,
			Map<String, Object> dATA) {
		this.SERVICE_ID = sERVICE_ID;
		this.USER = uSER;
		this.PWD = pWD;
		this.SN = sN;
		this.DATA = dATA;
	}

	/**
	 * Returns the live map, so callers add request parameters by putting entries into it directly.
	 */
	public Map<String, Object> getDATA() {
		return DATA;
	}

	public String getPWD() {
		return PWD;
	}

	public String getSERVICE_ID() {
		return SERVICE_ID;
	}

	public String getSN() {
		return SN;
	}

	public String getUSER() {
		return USER;
	}

	public void setDATA(Map<String, Object> dATA) {
		DATA = dATA;
	}

	public void setPWD(String pWD) {
		PWD = pWD;
	}

	public void setSERVICE_ID(String sERVICE_ID) {
		SERVICE_ID = sERVICE_ID;
	}

	public void setSN(String sN) {
		SN = sN;
	}

	public void setUSER(String uSER) {
		USER = uSER;
	}

	@Override
	public String toString() {
		return "ParamInfo [SERVICE_ID=" + SERVICE_ID + ", USER=" + USER
				+ ", PWD=" + PWD + ", SN=" + SN + ", DATA=" + DATA + "]";
	}

	
}
