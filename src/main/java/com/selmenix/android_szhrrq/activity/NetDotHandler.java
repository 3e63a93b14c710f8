/*
 * Turns net-dot query messages into UI updates on the handler's thread. A message with what 0
 * carries a NetDotResultInfo for addResult, and what 1 carries an error string shown in a dialog.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.NetDotResultInfo;

/**
 * 网点查询事件消息处理类.
 */
class NetDotHandler extends Handler {

	/** 上下文 */
	final NetDotActivity activity;

	/**
	 * 构造.
	 *
	 * @param activity
	 *            上下文
	 */
	NetDotHandler(NetDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			NetDotResultInfo result = (NetDotResultInfo) msg.obj;
			activity.addResult(result);
			break;
		case 1:
			String error = (String) msg.obj;
			activity.showAlerDialog("提示", error, null);
			break;
		// Any other code is ignored.
		default:
			break;
		}
	}
}
