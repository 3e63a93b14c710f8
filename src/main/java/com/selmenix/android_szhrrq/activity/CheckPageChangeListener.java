package com.selmenix.android_szhrrq.activity;

/**
 * Makes the selected tab follow pager swipes; the other two overrides do nothing.
 */
public class CheckPageChangeListener implements android.support.v4.view.bn {

    final CheckActivity activity;

    public CheckPageChangeListener(CheckActivity activity) {
        this.activity = activity;
    }

    // page selected
    @Override
    public void a(int position) {
        this.activity.selectTab(position);
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int state) {
    }
}
