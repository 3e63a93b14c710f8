/*
 * Wraps one dynamically registered BroadcastReceiver around a single context: start registers it
 * for ACTION_CLOSE_SYSTEM_DIALOGS, stop unregisters it, and the receiver reads the reason extra to
 * choose which callback method to call. The callback field is shared state that is read at
 * delivery time.
 */
package com.selmenix.android_szhrrq.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Home键监听: between start and stop, the system-dialog-closing broadcast that a Home or
 * Recent-apps press sends is passed to the callback.
 */
public class HomeKeyWatcher {
	private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
	private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
	private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

	private Context context;
	private IntentFilter filter;
	private HomeKeyCallback callback;
	private HomeKeyReceiver receiver;

	public HomeKeyWatcher(Context context) {
		this.context = context;
		filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	/**
	 * The callback is read when a broadcast arrives, so it may be set after start.
	 */
	public void setCallback(HomeKeyCallback callback) {
		this.callback = callback;
	}

	/** 开始监听 */
	public void start() {
		// The null check makes start idempotent, so a second call registers nothing.
		if (receiver == null) {
			receiver = new HomeKeyReceiver();
			context.registerReceiver(receiver, filter);
		}
	}

	/** 停止监听 */
	public void stop() {
		if (receiver != null) {
			// Clearing the field lets a later start register a fresh receiver; stop without a
			// prior start does nothing.
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	private class HomeKeyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
			// Broadcasts with no reason, or that arrive while no callback is set, are dropped;
			// reasons other than the two constants are ignored.
			if (reason == null || callback == null) {
				return;
			}
			if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
				callback.onHomePressed();
			} else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
				callback.onRecentAppsPressed();
			}
		}
	}
}
