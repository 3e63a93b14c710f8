/*
 * Forwards order query results to its activity: code 0 passes a BaizunOrderQueryResultInfo to
 * showOrders, code 1 shows its text in a prompt dialog, and any other code is ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.BaizunOrderQueryResultInfo;

class BaizunOrderQueryHandler extends Handler {
	final BaizunOrderQueryActivity activity;
	
	BaizunOrderQueryHandler(BaizunOrderQueryActivity baizunorderqueryActivity) {
		super();
		activity = baizunorderqueryActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			BaizunOrderQueryResultInfo info = (BaizunOrderQueryResultInfo) msg.obj;
			activity.showOrders(info);
			break;
		case 1:
			String message = (String) msg.obj;
			activity.showAlerDialog("提示", message, null);
			break;
		}
	}
}
