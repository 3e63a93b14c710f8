/*
 * Routes request outcomes to SelectUserActivity on the handler's thread. Code 10000 carries a
 * BaizunUserResultInfo for updateUsers, code 10001 carries an error string shown in a dialog, and
 * other codes are ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.BaizunUserResultInfo;

class SelectUserHandler extends Handler {

	final SelectUserActivity activity;

	SelectUserHandler(SelectUserActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			BaizunUserResultInfo userInfoList = (BaizunUserResultInfo) msg.obj;

			activity.updateUsers(userInfoList);
			break;
		case 10001:
			String error = (String) msg.obj;
			activity.showAlerDialog("提示", error, null);
			break;
		default:
			break;
		}
	}
}
