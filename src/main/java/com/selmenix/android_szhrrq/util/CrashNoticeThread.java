/*
 * Runs on its own thread: it prepares a looper, shows a long toast using the CrashHandler's
 * context, then loops so the toast can be displayed.
 */
package com.selmenix.android_szhrrq.util;

import android.os.Looper;
import android.widget.Toast;

/**
 * Tells the user about the crash. The crashing thread may have no looper, so this thread makes
 * its own to show the toast while the report is saved and uploaded.
 */
class CrashNoticeThread extends Thread {
	final CrashHandler crashHandler;

	CrashNoticeThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.context, "很抱歉，程序出现异常，即将退出。", Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
