/*
 * Holds one meter-reading entry: install location, factory number, the previous and current
 * reading dates as text, and the current reading as a double. It has no logic beyond field access.
 * Its toString yields only the install location.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 手机抄表信息实体类
 */
public class ExcelQueryInfo {
	/**
	 * 安装地
	 */
	private String instLoc;
	/**
	 * 出厂编号
	 */
	private String factoryNum;
	/**
	 * 上次抄表日期
	 */
	private String nextMrYMD;
	/**
	 * 本次抄表示数
	 */
	private double thisMr;
	/**
	 * 本次抄表日期
	 */
	private String thisYMD;
	
	public ExcelQueryInfo() {
		super();
	}
	
	/**
	 * Assigns all five fields in parameter order, with nextMrYMD before thisMr and thisYMD, so a
	 * String date argument sits on each side of the double.
	 */
	public ExcelQueryInfo(String instLoc, String factoryNum, String nextMrYMD,
			double thisMr, String thisYMD) {
		super();
		this.instLoc = instLoc;
		this.factoryNum = factoryNum;
		this.nextMrYMD = nextMrYMD;
		this.thisMr = thisMr;
		this.thisYMD = thisYMD;
	}
	public String getFactoryNum() {
		return factoryNum;
	}
	public String getInstLoc() {
		return instLoc;
	}
	public String getNextMrYMD() {
		return nextMrYMD;
	}
	public double getThisMr() {
		return thisMr;
	}
	public String getThisYMD() {
		return thisYMD;
	}
	public void setFactoryNum(String factoryNum) {
		this.factoryNum = factoryNum;
	}
	public void setInstLoc(String instLoc) {
		this.instLoc = instLoc;
	}
	public void setNextMrYMD(String nextMrYMD) {
		this.nextMrYMD = nextMrYMD;
	}
	public void setThisMr(double thisMr) {
		this.thisMr = thisMr;
	}
	public void setThisYMD(String thisYMD) {
		this.thisYMD = thisYMD;
	}
	/**
	 * Returns instLoc alone, or null if it was never set, so anything that shows this object
	 * through toString shows only the location.
	 */
	@Override
	public String toString() {
		return instLoc;
	}
	
	
}
