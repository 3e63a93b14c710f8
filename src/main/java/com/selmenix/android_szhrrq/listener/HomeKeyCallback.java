package com.selmenix.android_szhrrq.listener;

/**
 * Home键监听回调
 */
public interface HomeKeyCallback {
	/** Home键按下 */
	void onHomePressed();

	/** 最近任务键按下 */
	void onRecentAppsPressed();
}
