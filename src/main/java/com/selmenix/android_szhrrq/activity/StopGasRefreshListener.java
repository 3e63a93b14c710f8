/*
 * Pull-to-refresh callback. It resets the activity's page to 1 and then asks the activity to
 * reload the stop-gas list with the refresh flag set.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.widget.OnRefreshListener;

class StopGasRefreshListener implements OnRefreshListener {

	final StopGasNoticeActivity activity;
	StopGasRefreshListener(StopGasNoticeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.loadStopGasList(true);
	}

}
