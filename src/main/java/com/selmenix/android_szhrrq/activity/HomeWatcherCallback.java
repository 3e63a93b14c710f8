package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.common.JdaApplication;

class HomeWatcherCallback implements
		com.selmenix.android_szhrrq.listener.HomeKeyCallback {
	@Override
	public void onHomePressed() {
		JdaApplication.exitApp();
	}

	@Override
	public void onRecentAppsPressed() {
		JdaApplication.exitApp();
	}
}
