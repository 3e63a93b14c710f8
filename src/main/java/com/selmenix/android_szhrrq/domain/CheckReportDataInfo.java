/*
 * Top level of a check report: status, hazard count and rectification advice as strings, with
 * secuRstDtl holding CheckDetailInfo groups that each list per-item CheckSecuDetailInfo results.
 * It also extends ResultInfo, so it carries the inherited ResultInfo state besides these fields.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class CheckReportDataInfo extends ResultInfo {
	private String secuStatus;// 安检状态
	/**
	 * Held as text, so callers must parse it before counting or comparing it as a number.
	 */
	private String hiddenNum;// 隐患数量
	private String hidRectSug;// 隐患整改建议
	/**
	 * Stored by reference; null until set.
	 */
	private List<CheckDetailInfo> secuRstDtl;// 安检结果详情

	public CheckReportDataInfo() {
		super();
	}

	public CheckReportDataInfo(String secuStatus, String hiddenNum, String hidRectSug,
			List<CheckDetailInfo> secuRstDtl) {
		super();
		this.secuStatus = secuStatus;
		this.hiddenNum = hiddenNum;
		this.hidRectSug = hidRectSug;
		this.secuRstDtl = secuRstDtl;
	}

	public String getHidRectSug() {
		return hidRectSug;
	}

	public String getHiddenNum() {
		return hiddenNum;
	}

	public List<CheckDetailInfo> getSecuRstDtl() {
		return secuRstDtl;
	}

	public String getSecuStatus() {
		return secuStatus;
	}

	public void setHidRectSug(String hidRectSug) {
		this.hidRectSug = hidRectSug;
	}

	public void setHiddenNum(String hiddenNum) {
		this.hiddenNum = hiddenNum;
	}

	public void setSecuRstDtl(List<CheckDetailInfo> secuRstDtl) {
		this.secuRstDtl = secuRstDtl;
	}

	public void setSecuStatus(String secuStatus) {
		this.secuStatus = secuStatus;
	}

	@Override
	public String toString() {
		return "CheckReportDataInfo [secuStatus=" + secuStatus + ", hiddenNum=" + hiddenNum + ", hidRectSug="
				+ hidRectSug + ", secuRstDtl=" + secuRstDtl + "]";
	}

}
