/*
 * Receives messages posted by ServicePromiseRequest. Code 0 carries a MsgReleResultInfo that
 * updates the list, code 1 carries an error text shown in a dialog, and any other code is dropped.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

class ServicePromiseHandler extends Handler {

	final ServicePromiseActivity activity;

	ServicePromiseHandler(ServicePromiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			MsgReleResultInfo msgReleResultInfo = (MsgReleResultInfo) msg.obj;
			activity.updateList(msgReleResultInfo);
			break;
		case 1:
			String error = (String) msg.obj;
			activity.showAlerDialog("提示", error, null);
			break;
		default:
			break;
		}

	}

}
