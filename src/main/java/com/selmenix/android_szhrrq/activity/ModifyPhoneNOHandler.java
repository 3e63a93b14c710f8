/*
 * Drives ModifyPhoneNOActivity from messages posted by its two requests and its countdown. Code 1
 * shows an error dialog, code 0 delivers the phone-change result, code 2 follows a successful code
 * request, and code 3 advances the resend countdown by one tick.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ResultInfo;

/**
 * 消息处理器
 */
class ModifyPhoneNOHandler extends Handler {

	final ModifyPhoneNOActivity activity;

	ModifyPhoneNOHandler(ModifyPhoneNOActivity activity) {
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
			ResultInfo info = (ResultInfo) msg.obj;
			ModifyPhoneNOActivity.deliverPhoneModified(activity, info);
			break;
		// Code 2 comes from SecurityCodeRequest on success. The result object is not used; the
		// screen is only refreshed.
		case 2:
			activity.refreshUI();
			break;
		case 3:
			// 刷新倒计时的文字
			activity.securityCodeText.setText("倒计时  " + activity.countdownSeconds + " 秒");
			// The current value is shown before it is decremented. From 1, the label shows 1 and
			// the value drops to 0. The next tick shows 0, the value drops to -1, and the resend
			// text immediately replaces it, so 0 never stays visible.
			activity.countdownSeconds--;
			if (activity.countdownSeconds < 0) {
				// 倒计时结束
				activity.securityCodeText.setText("再次发送");
				activity.securityCodeText.setClickable(true);
				// 终止计时器
				activity.countdownTimer.cancel();
			}
			break;
		}
	}
}
