/*
 * Root payload of the history comparison: secuRstDtl lists CheckResultCompareSecuItem groups, each
 * holding CheckResultCompareSecuDetail items whose comResult lists CheckResultCompareComResult
 * entries.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * 历史记录详情->历史记录对比 DATA 信息
 */
public class CheckResultCompareDATA {
	/**
	 * Null until set; stored by reference.
	 */
	private List<CheckResultCompareSecuItem> secuRstDtl;

	public CheckResultCompareDATA() {
		super();
	}

	public CheckResultCompareDATA(List<CheckResultCompareSecuItem> secuRstDtl) {
		super();
		this.secuRstDtl = secuRstDtl;
	}

	public List<CheckResultCompareSecuItem> getSecuRstDtl() {
		return secuRstDtl;
	}

	public void setSecuRstDtl(List<CheckResultCompareSecuItem> secuRstDtl) {
		this.secuRstDtl = secuRstDtl;
	}

	@Override
	public String toString() {
		return "CheckResultCompareDATA [secuRstDtl=" + secuRstDtl + "]";
	}
	
}
