/*
 * When a report tab is picked, shows the ViewPager page with the same index; the pager's page
 * listener then selects that tab.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.widget.OnIndexChangeListener;

class CheckReportTabListener implements OnIndexChangeListener {

    final CheckReportActivity activity;

    CheckReportTabListener(CheckReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        this.activity.viewPager.setCurrentItem(index);
    }
}
