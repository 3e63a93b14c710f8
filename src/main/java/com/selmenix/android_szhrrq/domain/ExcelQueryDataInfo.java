/*
 * Gas usage for one meter-reading cycle: mrCycle names the cycle and gasMrNumDet lists its
 * ExcelQueryInfo usage entries.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * 数据信息
 */
public class ExcelQueryDataInfo {
	/** 抄表周期 */
	private String mrCycle;
	/** 用气量信息 */
	private List<ExcelQueryInfo> gasMrNumDet;

	public ExcelQueryDataInfo() {
		super();
	}

	public ExcelQueryDataInfo(String mrCycle, List<ExcelQueryInfo> gasMrNumDet) {
		super();
		this.mrCycle = mrCycle;
		// Stores the list reference directly, so a null list stays null and getGasMrNumDet returns
		// it unchanged.
		this.gasMrNumDet = gasMrNumDet;
	}

	public List<ExcelQueryInfo> getGasMrNumDet() {
		return gasMrNumDet;
	}

	public String getMrCycle() {
		return mrCycle;
	}

	public void setGasMrNumDet(List<ExcelQueryInfo> gasMrNumDet) {
		this.gasMrNumDet = gasMrNumDet;
	}

	public void setMrCycle(String mrCycle) {
		this.mrCycle = mrCycle;
	}

	@Override
	public String toString() {
		return "ExcelQueryDataInfo [mrCycle=" + mrCycle + ", gasMrNumDet="
				+ gasMrNumDet + "]";
	}

}
