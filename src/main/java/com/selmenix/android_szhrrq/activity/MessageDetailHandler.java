/*
 * Delivers results to MessageDetailActivity on the handler's thread, by message code. Code 10001
 * carries an error text for a dialog, and code 10000 carries a ResultInfo for onMarkReadResult.
 * Other codes are dropped.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class MessageDetailHandler extends Handler {

	final MessageDetailActivity activity;

	MessageDetailHandler(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10001:
			String desc = (String) msg.obj;
			activity.showAlerDialog("提示", desc, null);
			break;
		case 10000:
			ResultInfo info = (ResultInfo) msg.obj;
			activity.onMarkReadResult(info);
			break;
		}
	}
}
