/*
 * Applies RegisterActivity's events on the handler's thread: registration success, error alerts,
 * countdown ticks and UI refresh.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ResultInfo resultInfo = (ResultInfo) msg.obj;
			this.activity.onRegisterSuccess(resultInfo);
			break;
		case 1:
			String errMsg = (String) msg.obj;
			this.activity.showAlerDialog("提示", errMsg, null);
			break;
		case 3:
			// The value is shown before it is decremented. From countdown 2 the button reads 2, 1,
			// 0. On that third tick countdown becomes -1, the button turns clickable with the
			// resend text, and the timer is cancelled.
			this.activity.codeButton.setText("倒计时  " + this.activity.countdown + " 秒");
			this.activity.countdown -= 1;
			if (this.activity.countdown < 0) {
				this.activity.codeButton.setText("再次发送");
				this.activity.codeButton.setClickable(true);
				this.activity.countdownTimer.cancel();
			}
			break;
		case 2:
			this.activity.refreshUI();
		}
	}
}
