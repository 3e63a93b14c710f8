/*
 * Routes message-list and delete results to MyMessageActivity on the handler's thread. Codes 1 and
 * 10001 both show an error text in a dialog, code 0 refreshes from a MessageResultInfo, and code
 * 10000 refreshes from a plain ResultInfo.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.MessageResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class MyMessageHandler extends Handler {

	final MyMessageActivity activity;

	MyMessageHandler(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// The request failure code and 10001 fall through to the same dialog.
		case 1: // 访问服务失败
		case 10001:
			String desc = (String) msg.obj;
			activity.showAlerDialog("提示", desc, null);
			break;
		case 0:
			// 请求得到消息列表的结果信息
			MessageResultInfo resultInfo = (MessageResultInfo) msg.obj;
			activity.refreshUI(resultInfo);
			break;
		// This case calls the refreshUI overload that takes a ResultInfo, so the object type
		// decides which overload runs.
		case 10000:
			ResultInfo deleteResult = (ResultInfo) msg.obj;
			activity.refreshUI(deleteResult);
			break;
		}
	}
}
