/*
 * Pairs the inherited ResultInfo state with a CheckResultCompareDATA comparison payload held in
 * DATA.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 历史记录详情->历史记录对比 结果信息
 */
public class CheckResultCompareResultInfo extends ResultInfo {
	private CheckResultCompareDATA DATA;

	public CheckResultCompareResultInfo() {
		super();
	}

	public CheckResultCompareResultInfo(CheckResultCompareDATA dATA) {
		// Even without an explicit super() here, Java still runs the no-argument ResultInfo
		// constructor first.
		DATA = dATA;
	}

	public CheckResultCompareDATA getDATA() {
		return DATA;
	}

	public void setDATA(CheckResultCompareDATA dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "CheckResultCompareResultInfo [DATA=" + DATA + "]";
	}

}
