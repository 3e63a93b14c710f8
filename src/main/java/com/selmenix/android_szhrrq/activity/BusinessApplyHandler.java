/*
 * Dispatches messages for the BusinessApply screen by msg.what. Code 0 shows the fetched list.
 * Codes 1 and 10001 share the alert path for text. Code 10000 passes a ResultInfo to
 * onApplyResult. Each case casts msg.obj to the type its sender posts, so pairing a code with the
 * wrong object throws ClassCastException here.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class BusinessApplyHandler extends Handler {
	final BusinessApply activity;

	BusinessApplyHandler(BusinessApply activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			BusinessApplyResultInfo applyResultInfo = (BusinessApplyResultInfo) msg.obj;
			activity.showBusinessList(applyResultInfo);
			break;
		case 1:
		case 10001:
			String message = (String) msg.obj;
			activity.showAlerDialog("提示", message, null);
			break;
		case 10000:
			ResultInfo resultInfo = (ResultInfo) msg.obj;
			activity.onApplyResult(resultInfo);
		default:
			break;
		}
	}
}
