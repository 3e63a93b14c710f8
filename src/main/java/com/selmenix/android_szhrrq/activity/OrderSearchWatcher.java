/*
 * TextWatcher for BaizunOrderQueryActivity's search box that writes the activity's fields and
 * calls its query method directly; only onTextChanged does any work.
 */
package com.selmenix.android_szhrrq.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the search button while the box holds text. When the box is emptied, the button is hidden
 * and the unfiltered list reloads from page 1.
 */
class OrderSearchWatcher implements TextWatcher {

	final BaizunOrderQueryActivity activity;

	OrderSearchWatcher(BaizunOrderQueryActivity activity) {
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
		// Reads searchEdit rather than s, and only the exact empty string counts: spaces keep the
		// button visible and trigger no reload.
		if ("".equals(activity.searchEdit.getText().toString())) {
			activity.searchButton.setVisibility(View.GONE);
			activity.pageNo = 1;
			activity.query();
		} else {
			activity.searchButton.setVisibility(View.VISIBLE);
		}
	}
}
