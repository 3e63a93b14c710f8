/*
 * Callback interface; the view passed is the ImgViewPager that was tapped.
 */
package com.selmenix.android_szhrrq.widget;

import android.view.View;

/**
 * Receives a single tap (a touch released without dragging) on an ImgViewPager.
 */
public interface OnSingleTouchListener {
	void onSingleTouch(View v);
}
