/*
 * Forwards order-book results to the query activity: code 0, posted by BaizunOrderBookRequestTask
 * on success, goes to showOrderBook, and code 1 shows its error text in a prompt dialog; any other
 * code is ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.BaizunOrderBookResultInfo;

class BaizunOrderBookHandler extends Handler {
	final BaizunOrderBookQueryActivity activity;
	
	BaizunOrderBookHandler(BaizunOrderBookQueryActivity baizunorderbookqueryActivity) {
		super();
		activity = baizunorderbookqueryActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			BaizunOrderBookResultInfo info = (BaizunOrderBookResultInfo) msg.obj;
			activity.showOrderBook(info);
			break;
		case 1:
			String message = (String) msg.obj;
			activity.showAlerDialog("提示", message, null);
			break;
		}
	}
}
