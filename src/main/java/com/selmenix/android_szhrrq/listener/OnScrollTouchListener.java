/*
 * Reads the page's scroll offset on each move and release, turns it into a 0 to 255 opacity for
 * the fragment's shadow panel, and on release also chooses between slide down and slide up. The
 * panel height is looked up through the fragment's root view on every event, so a fragment with no
 * view or no panel gives a zero range. All results go straight to the HomeFragment given to the
 * constructor.
 */
package com.selmenix.android_szhrrq.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.fragment.HomeFragment;

/**
 * Fades the home page's shadow panel with the scroll position: transparent at the top, opaque
 * once scrolled to half the panel's height (the two states HomeHandler sets on collapse and
 * expand). On release, a scroll past half of that distance counts as slid down, less as slid up.
 * The touch is not consumed, so the page still scrolls.
 */
public class OnScrollTouchListener implements View.OnTouchListener {
	private final ScrollView scrollView;
	private final HomeFragment fragment;

	public OnScrollTouchListener(ScrollView scrollView, HomeFragment fragment) {
		this.scrollView = scrollView;
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
			// Example: a 400px panel gives range 200; scrollY 50 gives alpha 50*255/200 = 63, and
			// scrollY 200 or more keeps 255.
			int range = getShadowHeight() / 2;
			int scrollY = scrollView.getScrollY();
			int alpha = 255;
			// A zero range skips the division and leaves the panel opaque.
			if (range > 0 && scrollY < range) {
				alpha = scrollY * 255 / range;
			}
			fragment.updateShadowAlpha(alpha);
			if (action == MotionEvent.ACTION_UP) {
				// scrollY*2 >= range means a quarter of the panel height: with range 200, a
				// release at 100 slides down and one at 99 slides up. With range 0, every release
				// slides down.
				if (scrollY * 2 >= range) {
					fragment.onSlideDown();
				} else {
					fragment.onSlideUp();
				}
			}
		}
		return false;
	}

	/**
	 * Read on each touch, since the panel is sized in code after the views are bound.
	 */
	private int getShadowHeight() {
		View root = fragment.getView();
		if (root == null) {
			return 0;
		}
		View shadow = root.findViewById(R.id.home_shadow_relayout);
		// getMeasuredHeight is 0 until the panel has been measured.
		return shadow == null ? 0 : shadow.getMeasuredHeight();
	}
}
