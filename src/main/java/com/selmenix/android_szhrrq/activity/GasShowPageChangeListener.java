package com.selmenix.android_szhrrq.activity;

public class GasShowPageChangeListener implements android.support.v4.view.bn {

	final GasShowActivity activity;

	public GasShowPageChangeListener(GasShowActivity a) {
		activity = a;
	}

	// back button is only visible on the first page
	@Override
	public void a(int position) {
		if (position == 0) {
			activity.getBackBtn().setVisibility(0);
		} else {
			activity.getBackBtn().setVisibility(8);
		}
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void b(int state) {
	}
}
