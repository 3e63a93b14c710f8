/*
 * Groups GasInfo detail lines under one install location. GasFeeRecordInfo holds a list of these
 * in its result field.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费记录位置实体类
 *
 */
public class GasPositionInfo implements Serializable {
	/**
	 * 表安装地
	 */
	private String instLoc;
	/**
	 * 子列表
	 */
	private List<GasInfo> locList;
	
	public GasPositionInfo() {
		super();
	}

	/**
	 * Keeps the given list reference; under the no-arg constructor both fields stay null.
	 */
	public GasPositionInfo(String instLoc, List<GasInfo> locList) {
		super();
		this.instLoc = instLoc;
		this.locList = locList;
	}
	
	public String getInstLoc() {
		return instLoc;
	}
	
	public List<GasInfo> getLocList() {
		return locList;
	}
	
	public void setInstLoc(String instLoc) {
		this.instLoc = instLoc;
	}
	
	public void setLocList(List<GasInfo> locList) {
		this.locList = locList;
	}

	@Override
	public String toString() {
		return "GasPositionInfo [instLoc=" + instLoc + ", locList=" + locList
				+ "]";
	}
	
}
