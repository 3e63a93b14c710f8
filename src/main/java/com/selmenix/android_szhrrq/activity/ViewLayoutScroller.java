/*
 * Runs once after the next layout of the address activity. Unless position is 0, it smoothly
 * scrolls the horizontal strip so the label's left edge lines up with that of the content layout's
 * second child, then unregisters itself so later layouts do not scroll again.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class ViewLayoutScroller implements ViewTreeObserver.OnGlobalLayoutListener {
	final AddressSelectActivity activity;
	private TextView label;
    private int position;

    public ViewLayoutScroller(AddressSelectActivity activity, TextView label, int position) {
        this.activity = activity;
        this.label = label;
        this.position = position;
    }

    @Override
    public void onGlobalLayout() {
        if (position > 0) {
	        int labelLeft = position > 0 ? label.getLeft() : 0;
	        int parentLeft = activity.contentLayout.getChildAt(1).getLeft();
	        // For example, a label left of 300 and a child left of 20 give a scroll of 280.
	        int scroll =  labelLeft - parentLeft;
	        activity.horizScroll.smoothScrollTo(scroll, 0);
        }
         
        ViewTreeObserver observer = label.getViewTreeObserver();
        observer.removeGlobalOnLayoutListener(this);
    }

}
