/*
 * Ties the visibility of GasShowActivity's back button to the ViewPager position. The scroll
 * callbacks are required by the interface but do nothing.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;

public class GasShowPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final GasShowActivity activity;

	public GasShowPageChangeListener(GasShowActivity a) {
		activity = a;
	}

	// back button is only visible on the first page
	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			activity.getBackBtn().setVisibility(View.VISIBLE);
		} else {
			activity.getBackBtn().setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
