/*
 * Runs on the UI thread for BaizunProductActivity: code 0 passes the parsed product result to
 * showProducts, and code 1 shows the error text in a dialog. Other codes are ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.BaizunProductResultInfo;

class BaizunProductHandler extends Handler {
	final BaizunProductActivity activity;

	BaizunProductHandler(BaizunProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			BaizunProductResultInfo result = (BaizunProductResultInfo) msg.obj;
			activity.showProducts(result);
			break;
		case 1:
			String errorMsg = (String) msg.obj;
			activity.showAlerDialog("提示", errorMsg, null);
			break;
		default:
			break;
		}
	}

}
