/*
 * Refreshes FileBrowerActivity's file list on the handler's thread: what 0 tells fileAdapter that
 * its data changed, and every other code is ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

class FileBrowerHandler extends Handler {

	final FileBrowerActivity activity;

	FileBrowerHandler(FileBrowerActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.fileAdapter.notifyDataSetChanged();
			break;
		}
	}
}
