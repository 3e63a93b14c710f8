/*
 * Delivers gas usage results to GasShowActivity. what 0 carries a ShowGasResultInfo, what 1 an
 * error string for an alert dialog, and what 4 a string shown as a toast.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ShowGasResultInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

class GasShowHandler extends Handler {

	final GasShowActivity activity;

	GasShowHandler(GasShowActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ShowGasResultInfo result = (ShowGasResultInfo) msg.obj;
			// A missing or empty DATA list leaves the screen unchanged. Otherwise the whole list
			// goes to statsFragment and the first entry goes to showGasData.
			if (result.getDATA() != null && !result.getDATA().isEmpty()) {
				activity.statsFragment.showMonthData(result.getDATA());
				activity.showGasData(result.getDATA().get(0));
			}
			break;

		case 1:
			String error = (String) msg.obj;
			activity.showAlerDialog("提示", error, null);
			break;

		case 4:
			String netError = (String) msg.obj;
			ToastUtil.showToast(netError);
			break;
		}
	}
}
