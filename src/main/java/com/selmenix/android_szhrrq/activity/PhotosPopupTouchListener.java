/*
 * Every touch event dismisses CountActivity's photosPopup, and returning true consumes it, so
 * views beneath see nothing.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.MotionEvent;
import android.view.View;

class PhotosPopupTouchListener implements android.view.View.OnTouchListener {

	final CountActivity activity;

	PhotosPopupTouchListener(CountActivity a) {
		activity = a;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		activity.photosPopup.dismiss();
		return true;
	}
}
