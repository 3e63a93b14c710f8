/*
 * On pull to refresh, rewinds paging to the first page and reloads the notices through
 * loadData(true).
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.widget.OnRefreshListener;

class CheckNoticeRefreshListener implements OnRefreshListener {

    final CheckNoticeActivity activity;

    CheckNoticeRefreshListener(CheckNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // pageNo is reset before loading because the page tasks read it when they build their
        // request.
        activity.pageNo = 1;
        activity.loadData(true);
    }
}
