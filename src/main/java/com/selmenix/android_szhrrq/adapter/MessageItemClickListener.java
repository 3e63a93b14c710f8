/*
 * Passes a tap on a message row's delete area to the adapter listener's onItemDelete with the
 * message at the stored position.
 */
package com.selmenix.android_szhrrq.adapter;

import android.view.View;

class MessageItemClickListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	private final int position;

	MessageItemClickListener(MessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemDelete(adapter.dataList.get(position), position);
	}

}
