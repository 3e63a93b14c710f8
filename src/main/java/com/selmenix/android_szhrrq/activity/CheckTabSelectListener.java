/*
 * Moves the check screen's ViewPager to the page whose index matches the tab just picked, so the
 * pager follows tab choices.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.widget.OnIndexChangeListener;

class CheckTabSelectListener implements OnIndexChangeListener {
    final CheckActivity activity;

    CheckTabSelectListener(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        activity.viewPager.setCurrentItem(index);
    }
}
