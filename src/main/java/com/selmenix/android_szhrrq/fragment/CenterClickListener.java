/*
 * Opens PayActivity with the fragment's transition when the pie chart's centre is tapped.
 * HomeFragment.bindListeners installs it after it turns on centre clicks.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Intent;

import com.selmenix.android_szhrrq.activity.PayActivity;

class CenterClickListener implements com.github.mikephil.charting.listener.OnCentreClickListener {

	final HomeFragment homeFragment;

	CenterClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onCentreClick() {
		Intent intent = new Intent(homeFragment.getActivity(), PayActivity.class);
		homeFragment.startActivityWithAnim(intent);
	}

}
