/*
 * Click listener that starts CommentActivity from the owning adapter's context with one record in
 * the extras.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selmenix.android_szhrrq.activity.CommentActivity;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;

/**
 * Opens CommentActivity for one record, passed as a Serializable extra under
 * CheckRecordInfo.SER_KEY. The record is fixed when the listener is built.
 */
class CheckCommentClickListener implements View.OnClickListener {
	private final CheckRecordInfo info;
	final CheckRecordAdapter adapter;

	CheckCommentClickListener(CheckRecordAdapter adapter, CheckRecordInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, CommentActivity.class);
		Bundle bundle = new Bundle();
		// Passing the record through a Bundle serialises it, so CommentActivity works on a copy
		// and changes made there don't reach this instance.
		bundle.putSerializable(CheckRecordInfo.SER_KEY, info);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
