/*
 * Swipe-to-dismiss callback for the account list. After rows are dismissed, it tells the
 * activity's adapter that its data changed so the list redraws.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.widget.swipelistview.SwipeDismissCallback;

class AcctMessageSwipeListener extends SwipeDismissCallback {

	final AcctMessageActivity activity;

	AcctMessageSwipeListener(AcctMessageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDismiss(int[] reverseSortedPositions) {

		for (int i : reverseSortedPositions) {
		}
		activity.acctAdapter.notifyDataSetChanged();

	}
}
