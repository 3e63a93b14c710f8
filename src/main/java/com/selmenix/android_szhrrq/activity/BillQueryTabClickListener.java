/*
 * Passes each click it receives to BillQueryActivity.selectTab with the clicked view. selectTab
 * decides the tab from that view.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BillQueryTabClickListener implements OnClickListener {
	final BillQueryActivity activity;

	BillQueryTabClickListener(BillQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(v);
	}
}
