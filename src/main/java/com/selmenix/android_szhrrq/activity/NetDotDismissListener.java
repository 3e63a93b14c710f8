/*
 * Dismisses NetDotActivity's popup window on any touch of the view, and consumes the event by
 * returning true.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.MotionEvent;
import android.view.View;

class NetDotDismissListener implements View.OnTouchListener {

	final NetDotActivity activity;

	NetDotDismissListener(NetDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		return true;
	}
}
