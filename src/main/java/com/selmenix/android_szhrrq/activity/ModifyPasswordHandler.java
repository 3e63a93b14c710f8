/*
 * Routes the password-change outcome to ModifyPasswordActivity on the handler's thread. Code 1
 * shows an error text in a dialog, and code 0 passes the ResultInfo to onPasswordModified.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class ModifyPasswordHandler extends Handler {

	final ModifyPasswordActivity activity;

	ModifyPasswordHandler(ModifyPasswordActivity activity) {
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
			activity.onPasswordModified(info);
			break;
		}
	}

}
