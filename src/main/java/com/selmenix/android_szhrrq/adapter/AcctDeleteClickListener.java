/*
 * Handles a tap on an account row's delete control: it logs the account at the stored position,
 * then passes that account and position to the adapter listener's onDelete.
 */
package com.selmenix.android_szhrrq.adapter;

import android.view.View;

import com.selmenix.android_szhrrq.util.Logger;

class AcctDeleteClickListener implements View.OnClickListener {
	final AcctInfoAdapter adapter;
	private final int position;

	AcctDeleteClickListener(AcctInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Logger.logInfo("删除账户：" + adapter.acctList.get(position).toString());
		adapter.listener.onDelete(adapter.acctList.get(position), position);
	}
}
