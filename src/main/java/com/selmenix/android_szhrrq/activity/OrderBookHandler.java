/*
 * Turns repair-booking messages into actions on OrderBookActivity. A message with what 0 confirms
 * submission with a toast and closes the screen, and what 10000 passes a BaizunUserResultInfo to
 * applyUserResult. Codes 1 and 10001 show their string payload in an alert dialog.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.BaizunUserResultInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

/**
 * 预约报修消息处理类.
 */
class OrderBookHandler extends Handler {

	/** 上下文 */
	final OrderBookActivity activity;

	/**
	 * 构造.
	 *
	 * @param activity
	 *            上下文
	 */
	OrderBookHandler(OrderBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ToastUtil.showToast("您的售后预约信息已提交，工作人员及时会和您联系!");
			activity.finish_Activity();
			break;
		case 10000:
			BaizunUserResultInfo user = (BaizunUserResultInfo) msg.obj;
			activity.applyUserResult(user);
			break;
		case 10001:
		case 1:
			String error = (String) msg.obj;
			activity.showAlerDialog("提示", error, null);
			break;
		default:
			break;
		}
	}
}
