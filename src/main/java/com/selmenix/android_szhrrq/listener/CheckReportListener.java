/*
 * One-method callback; each call passes both the report data and its check record.
 */
package com.selmenix.android_szhrrq.listener;

import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.domain.CheckReportDataInfo;

/**
 * 安检报告监听: a report page that shows its part of a loaded check report.
 */
public interface CheckReportListener {
	void showReport(CheckReportDataInfo data, CheckRecordInfo record);
}
