/*
 * Routes the business-query result to MyBusinessActivity on the handler's thread. Code 1 shows an
 * error text in a dialog, and code 0 passes the BusinessResultInfo to showBusinessResult.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.BusinessResultInfo;

/**
 * 消息处理器
 */
class MyBusinessHandler extends Handler {

	final MyBusinessActivity activity;

	MyBusinessHandler(MyBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String desc = (String) msg.obj;
			activity.showAlerDialog("提示", desc, null);
			break;
		case 0:
			BusinessResultInfo resultInfo = (BusinessResultInfo) msg.obj;
			activity.showBusinessResult(resultInfo);
			break;
		}
	}
}
