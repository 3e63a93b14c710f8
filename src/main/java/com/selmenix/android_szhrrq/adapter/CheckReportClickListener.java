package com.selmenix.android_szhrrq.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selmenix.android_szhrrq.activity.CheckReportActivity;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;

/**
 * Opens CheckReportActivity for the record at the stored position. The record is read from the
 * adapter's list at click time, not when bound.
 */
class CheckReportClickListener implements View.OnClickListener {
	private final int position;
	final CheckRecordAdapter adapter;

	CheckReportClickListener(CheckRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, CheckReportActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(CheckRecordInfo.SER_KEY, adapter.list.get(position));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
