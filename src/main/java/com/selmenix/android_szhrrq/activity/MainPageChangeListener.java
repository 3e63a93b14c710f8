/*
 * Keeps the activity's tab selection in step with the pager, acting only when a new page is
 * settled on and ignoring scroll progress and state.
 */
package com.selmenix.android_szhrrq.activity;

import android.support.v4.view.ViewPager;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // The page index is passed on unchanged as the tab index, so pages and tabs must share one
        // order.
        activity.selectTab(position);
    }
}
