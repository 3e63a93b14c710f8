/*
 * Forwards results to the add-value list activity on the thread this handler was created on: code
 * 10000 passes its AddValueResultInfo to onListLoaded, code 10001 shows its text in a prompt
 * dialog, and any other code is ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.AddValueResultInfo;

class AddValuePublicHandler extends Handler {
	final AddVaulePublicActivity activity;

	AddValuePublicHandler(AddVaulePublicActivity addvaluepublicActivity) {
		super();
		activity = addvaluepublicActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			AddValueResultInfo info = (AddValueResultInfo) msg.obj;
			activity.onListLoaded(info);
			break;
		case 10001:
			String message = (String) msg.obj;
			activity.showAlerDialog("提示", message, null);
			break;
		}
	}
}
