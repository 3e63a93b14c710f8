/*
 * Forwards a tap on an account row to the adapter listener's onSelect with the account at the
 * stored position.
 */
package com.selmenix.android_szhrrq.adapter;

import android.view.View;

class AcctSelectClickListener implements View.OnClickListener {
	final AcctInfoAdapter adapter;
	private final int position;

	AcctSelectClickListener(AcctInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onSelect(adapter.acctList.get(position), position);
	}

}
