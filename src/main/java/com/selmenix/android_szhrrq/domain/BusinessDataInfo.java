/*
 * Holds a list of BusinessInfo records together with a separate total count.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * @文件名称：BusinessDataInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：业务记录列表及总数
 */
public class BusinessDataInfo {

	/**
	 * Set independently of busiRecord: nothing ties it to busiRecord.size(), so a totalCount of 57
	 * with a 10-element list is kept as given.
	 */
	private int totalCount;
	private List<BusinessInfo> busiRecord;

	public BusinessDataInfo() {
		super();
	}

	/**
	 * The list argument is stored as busiRecord by reference, not copied.
	 */
	public BusinessDataInfo(int totalCount, List<BusinessInfo> businessInfoList) {
		super();
		this.totalCount = totalCount;
		this.busiRecord = businessInfoList;
	}

	public List<BusinessInfo> getBusiRecord() {
		return busiRecord;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setBusiRecord(List<BusinessInfo> busiRecord) {
		this.busiRecord = busiRecord;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "BusinessDataInfo [totalCount=" + totalCount + ", busiRecord="
				+ busiRecord + "]";
	}
}
