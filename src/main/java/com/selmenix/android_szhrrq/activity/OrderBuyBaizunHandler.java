/*
 * Applies purchase-request outcomes to OrderBuyBaizunActivity on the handler's thread. A message
 * with what 0 hands its ResultInfo to onBookSuccess, what 1 shows its string payload in an alert
 * dialog, and other codes are ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ResultInfo;

/**
 * 购买佰尊消息处理类.
 */
class OrderBuyBaizunHandler extends Handler {
	final OrderBuyBaizunActivity activity;

	OrderBuyBaizunHandler(OrderBuyBaizunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ResultInfo result = (ResultInfo) msg.obj;
			activity.onBookSuccess(result);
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
