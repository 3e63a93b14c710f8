/*
 * Routes results from background account work onto the UI thread of AcctMessageActivity, using
 * msg.what as a code. Code 0 refreshes the account list and 1 shows an error text. Codes 2, 4 and
 * 5 hand a ResultInfo to the bind, select and unbind callbacks, and 3 closes the bind popup.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

/**
 * 账户信息页面消息处理器
 */
class AcctMessageHandler extends Handler {
	final AcctMessageActivity activity;

	AcctMessageHandler(AcctMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			BindQueryResultInfo result = (BindQueryResultInfo) msg.obj;
			activity.updateAcctList(result);
			break;
		case 1:
			String errorMsg = (String) msg.obj;
			activity.showAlerDialog("提示", errorMsg, null);
			break;
		case 2:
			ResultInfo info = (ResultInfo) msg.obj;
			activity.onBindSuccess(info);
			break;
		case 3:
			// The popup may never have been created, so it is checked before closing.
			if (activity.bindPopup != null) {
				activity.bindPopup.dismiss();
			}
			break;
		case 4:
			activity.onSelectSuccess((ResultInfo) msg.obj);
			break;
		case 5:
			activity.onUnbindSuccess((ResultInfo) msg.obj);
			break;
		default:
			break;
		}
	}

}
