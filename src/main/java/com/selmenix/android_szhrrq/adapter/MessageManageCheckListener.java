/*
 * Flips the subscription flag of the message type at the stored position: "1" becomes "0", and any
 * other value, null included, becomes "1".
 */
package com.selmenix.android_szhrrq.adapter;

import android.view.View;

class MessageManageCheckListener implements View.OnClickListener {
	final MessageManageAdapter adapter;
	private final int position;

	MessageManageCheckListener(MessageManageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(adapter.dataList.get(position).getIsSubscribe())) {
			adapter.dataList.get(position).setIsSubscribe("0");
		} else {
			adapter.dataList.get(position).setIsSubscribe("1");
		}
	}
}
