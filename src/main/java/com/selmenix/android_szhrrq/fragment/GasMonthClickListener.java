/*
 * Handles a tap on a month header in GasListFragment. It hides the previously expanded month,
 * expands the rows in the tapped header's parent block, and hands the header's tagged
 * ShowGasDataInfo to the host activity, which must be a GasShowActivity for the cast to succeed.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.activity.GasShowActivity;
import com.selmenix.android_szhrrq.domain.ShowGasDataInfo;

class GasMonthClickListener implements View.OnClickListener {
	
	final GasListFragment fragment;
	
	GasMonthClickListener(GasListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectedLayout.setVisibility(View.GONE);
		fragment.selectedLayout = (LinearLayout) ((ViewGroup) v
				.getParent()).findViewById(R.id.view_unit_count_content_lilayout);
		fragment.selectedLayout.setVisibility(View.VISIBLE);
		ShowGasDataInfo info = (ShowGasDataInfo) v.getTag();
		((GasShowActivity) fragment.getActivity()).showGasData(info);
	}
}
