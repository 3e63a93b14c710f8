/*
 * Calls JdaApplication.exitApp when the Home key or the recent-apps key is reported.
 * BaseFinalActivity installs this callback on each resume.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.listener.HomeKeyCallback;

class HomeWatcherCallback implements
		HomeKeyCallback {
	@Override
	public void onHomePressed() {
		JdaApplication.exitApp();
	}

	@Override
	public void onRecentAppsPressed() {
		JdaApplication.exitApp();
	}
}
