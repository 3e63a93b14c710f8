/*
 * Any touch, whether down or move, dismisses CountActivity's photoShowPopup; returning true
 * consumes the event so nothing beneath receives it.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.MotionEvent;
import android.view.View;

class PhotoPreviewTouchListener implements android.view.View.OnTouchListener {

	final CountActivity activity;

	PhotoPreviewTouchListener(CountActivity a) {
		activity = a;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		activity.photoShowPopup.dismiss();
		return true;
	}
}
