/*
 * Adds to ResultInfo the list of BusinessApplyInfo entries, held as busiList rather than under a
 * DATA field like its sibling result classes.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * @文件名称：BusinessApplyResultInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：业务类型列表结果
 */
public class BusinessApplyResultInfo extends ResultInfo {
	private List<BusinessApplyInfo> busiList;

	public BusinessApplyResultInfo() {
		super();
	}

	public BusinessApplyResultInfo(List<BusinessApplyInfo> busiList) {
		super();
		this.busiList = busiList;
	}

	public List<BusinessApplyInfo> getBusiList() {
		return busiList;
	}

	public void setBusiList(List<BusinessApplyInfo> busiList) {
		this.busiList = busiList;
	}

	@Override
	public String toString() {
		// Prints only busiList, leaving out anything ResultInfo holds.
		return "BusinessApplyResultInfo [busiList=" + busiList + "]";
	}
}
