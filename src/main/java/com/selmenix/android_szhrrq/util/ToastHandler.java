/*
 * Handler that shows a toast for message code 0, taking the text from the message's TEXT bundle
 * entry and ignoring other codes.
 */
package com.selmenix.android_szhrrq.util;

import android.os.Handler;
import android.os.Message;

/**
 * 弹出框处理器
 * 
 */
class ToastHandler extends Handler {
	/**
	 * 弹出框消息处理
	 * 0-Toast消息
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			ToastUtil.showToast(msg.getData().getString("TEXT"));
			break;
		}
		default:
			break;
		}
	}
}
