/*
 * Keeps the report tabs following the ViewPager: a page reached by swiping selects the tab with
 * the same index, while CheckReportTabListener moves the pager when a tab is picked.
 */
package com.selmenix.android_szhrrq.activity;

public class CheckReportPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final CheckReportActivity activity;

    public CheckReportPageChangeListener(CheckReportActivity activity) {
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
