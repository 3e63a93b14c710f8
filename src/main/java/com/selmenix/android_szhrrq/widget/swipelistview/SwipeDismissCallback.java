package com.selmenix.android_szhrrq.widget.swipelistview;

import android.view.View;

/**
 * Listener base for SwipeListView; subclasses override the calls they need.
 */
public abstract class SwipeDismissCallback {

	/**
	 * A tap on a closed row.
	 */
	public void onItemClick(int position, View view) {
	}

	/**
	 * Rows removed with SwipeListView.dismiss; the positions are in descending order, so the
	 * listener can remove them from its list one by one.
	 */
	public void onDismiss(int[] reverseSortedPositions) {
	}
}
