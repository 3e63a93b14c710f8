/*
 * Moves the tab indicator to follow the ViewPager when the user swipes; CheckTabSelectListener
 * handles the other direction.
 */
package com.selmenix.android_szhrrq.activity;

public class CheckPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final CheckActivity activity;

    public CheckPageChangeListener(CheckActivity activity) {
        this.activity = activity;
    }

    // page selected
    @Override
    public void onPageSelected(int position) {
        this.activity.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
