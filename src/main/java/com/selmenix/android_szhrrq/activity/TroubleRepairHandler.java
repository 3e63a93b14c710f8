/*
 * Delivers trouble-repair submission outcomes to TroubleRepairActivity. Code 0 carries the
 * ResultInfo for showResult, code 1 carries an error text shown in a dialog, and other codes are
 * ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class TroubleRepairHandler extends Handler {

	final TroubleRepairActivity activity;

	TroubleRepairHandler(TroubleRepairActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:

			ResultInfo resultInfo = (ResultInfo) msg.obj;
			activity.showResult(resultInfo);
			break;
		case 1:

			String errorRes = (String) msg.obj;
			activity.showAlerDialog("提示", errorRes, null);
			break;
		default:
			break;
		}

	}

}
