/*
 * Process-wide singleton that remembers the latest activity and a lazily made handler, then starts
 * one BusinessApplyTask for each change of user. The task and the handler are both given this
 * host. The activity and handler fields are package-visible, and the activity is overwritten on
 * every call.
 */
package com.selmenix.android_szhrrq.net;

import android.os.Handler;

import com.selmenix.android_szhrrq.activity.BaseFinalActivity;

/**
 * 自助办理业务查询: on a change of user, asks which self-service businesses are open for the
 * user's organisation (BusinessApplyTask); BusinessApplyHandler stores the flags or shows the
 * error on the activity that made the change.
 */
public class BusinessApplyHost {

	private static BusinessApplyHost instance = new BusinessApplyHost();

	BaseFinalActivity activity;

	Handler handler;

	private BusinessApplyHost() {
	}

	public static BusinessApplyHost getInstance() {
		return instance;
	}

	/**
	 * Called on the UI thread, so the handler made on the first call runs there.
	 */
	public void onUserChanged(BaseFinalActivity activity) {
		this.activity = activity;
		if (handler == null) {
			// Made only on the first call and reused for every later task.
			handler = new BusinessApplyHandler(this);
		}
		new BusinessApplyTask(this, activity).execute();
	}
}
