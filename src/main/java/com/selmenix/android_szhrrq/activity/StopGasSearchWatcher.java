/*
 * Watches the stop-gas search field. Typing shows the search button; clearing the field hides the
 * button and reruns the query from page 1 without a range filter.
 */
package com.selmenix.android_szhrrq.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class StopGasSearchWatcher implements TextWatcher {

	final StopGasNoticeActivity activity;

	StopGasSearchWatcher(StopGasNoticeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!"".equals(s)) {
			activity.searchButton.setVisibility(View.VISIBLE);
		}
		// This check reads the field itself rather than s, so a field emptied by deletion triggers
		// the reset.
		if ("".equals(activity.searchEdit.getText().toString())) {
			activity.searchButton.setVisibility(View.GONE);
			activity.pageIndex = 1;
			activity.query();
		}
	}
}
