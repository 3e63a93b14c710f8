/*
 * Holds one detail line of a payment record: install location, begin and end times, start and end
 * readings, tgq and gas charge, plus parentPosition. Readings and times are kept as text, and tgq
 * and totalGas as doubles. No method derives one value from another, so a changed reading does not
 * update tgq or totalGas.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * 缴费记录详细内容实体类
 *
 */
public class GasInfo implements Serializable {
	/**
	 * 安装地
	 */
	private String instLoc;
	/**
	 * 起始表码时间
	 */
	private String bgnTime;
	/**
	 * 结束表码时间
	 */
	private String endTime;
	/**
	 * 起始表码
	 */
	private String lastRead;
	/**
	 * 结束表码
	 */
	private String thisRead;
	/**
	 * 计费气量
	 */
	private double tgq;
	/**
	 * 天然气费
	 */
	private double totalGas;
	
	/**
	 * 父列表位置
	 */
	private int parentPosition;
	
	/**
	 * Leaves parentPosition at 0, the same value as a first position, so an unset value cannot be
	 * told apart from a real first entry.
	 */
	public GasInfo() {
		super();
	}
	
	/**
	 * Argument order is lastRead then thisRead as Strings, then tgq before totalGas as doubles,
	 * then parentPosition.
	 */
	public GasInfo(String instLoc, String bgnTime, String endTime,
			String lastRead, String thisRead, double tgq, double totalGas,
			int parentPosition) {
		super();
		this.instLoc = instLoc;
		this.bgnTime = bgnTime;
		this.endTime = endTime;
		this.lastRead = lastRead;
		this.thisRead = thisRead;
		this.tgq = tgq;
		this.totalGas = totalGas;
		this.parentPosition = parentPosition;
	}

	public String getBgnTime() {
		return bgnTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getInstLoc() {
		return instLoc;
	}
	
	public String getLastRead() {
		return lastRead;
	}
	
	public int getParentPosition() {
		return parentPosition;
	}
	
	public double getTgq() {
		return tgq;
	}
	
	public String getThisRead() {
		return thisRead;
	}
	
	public double getTotalGas() {
		return totalGas;
	}
	
	public void setBgnTime(String bgnTime) {
		this.bgnTime = bgnTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public void setInstLoc(String instLoc) {
		this.instLoc = instLoc;
	}
	
	public void setLastRead(String lastRead) {
		this.lastRead = lastRead;
	}
	
	/**
	 * Nothing in this class keeps parentPosition in step with any list, so the value is only as
	 * current as the last call here.
	 */
	public void setParentPosition(int parentPosition) {
		this.parentPosition = parentPosition;
	}
	
	public void setTgq(double tgq) {
		this.tgq = tgq;
	}
	
	public void setThisRead(String thisRead) {
		this.thisRead = thisRead;
	}
	
	public void setTotalGas(double totalGas) {
		this.totalGas = totalGas;
	}

	@Override
	public String toString() {
		return "GasInfo [instLoc=" + instLoc + ", bgnTime=" + bgnTime
				+ ", endTime=" + endTime + ", lastRead=" + lastRead
				+ ", thisRead=" + thisRead + ", tgq=" + tgq + ", totalGas="
				+ totalGas + ", parentPosition=" + parentPosition + "]";
	}
	
	
}
