/*
 * Routes results from the message-type requests to MessageManageActivity on the handler's thread.
 * Code 1 shows an error text in a dialog, code 0 delivers the subscribed-type list, and code 2
 * delivers the outcome of a submission.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.MessageManageResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class MessageManageHandler extends Handler {

	final MessageManageActivity activity;

	MessageManageHandler(MessageManageActivity activity) {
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
			// 请求得到已订阅的消息类别的结果信息
			MessageManageResultInfo info = (MessageManageResultInfo) msg.obj;
			activity.onMessageListResult(info);
			break;
		// Code 2 is what MessageManageDetailRequest posts when its submission succeeds.
		case 2:
			ResultInfo resultInfo = (ResultInfo) msg.obj;
			activity.onSubmitResult(resultInfo);
			break;
		}
	}

}
