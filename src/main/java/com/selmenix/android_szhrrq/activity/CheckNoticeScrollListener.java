/*
 * Loads the next notice page when the list is scrolled to its last item, as long as more pages
 * remain and no load is already running.
 */
package com.selmenix.android_szhrrq.activity;

import android.widget.AbsListView;

import com.selmenix.android_szhrrq.util.Logger;

final class CheckNoticeScrollListener implements AbsListView.OnScrollListener {

    final CheckNoticeActivity activity;

    CheckNoticeScrollListener(CheckNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is reached only when the last visible position is the final item, for example
        // position 39 of 40.
        int lastPosition = this.activity.listView.getLastVisiblePosition();
        Logger.logInfo("visibleItemCount" + visibleItemCount + " totalItemCount" + totalItemCount);
        if (lastPosition + 1 == totalItemCount) {
            if (totalItemCount > 0) {
                // pages loaded so far, 20 rows per page
                int pages = 0;
                // Rounds up: 40 rows at a page size of 20 give 2 pages, and 45 rows give 3.
                if (totalItemCount % this.activity.pageSize == 0) {
                    pages = totalItemCount / this.activity.pageSize;
                } else {
                    pages = totalItemCount / this.activity.pageSize + 1;
                }

                // pages now holds the number of the page to fetch, and loading goes ahead only
                // while it is within totalPages.
                ++pages;
                // canLoadMore blocks a second load while one is running. The visible check skips
                // loading when every row already fits on screen.
                if (pages <= this.activity.totalPages && this.activity.canLoadMore && visibleItemCount != totalItemCount) {
                    Logger.logInfo("开始加载更多数据：");
                    // The flag is cleared before the request so later scroll callbacks do not
                    // start duplicate loads; it has to be set true again once the page arrives.
                    this.activity.canLoadMore = false;
                    // CheckNoticeHandler removes this footer on failure, and that is how it tells
                    // a failed next page from a refresh.
                    this.activity.listView.addFooterView(this.activity.footerView);
                    ++this.activity.pageNo;
                    this.activity.loadData(false);
                }
            }
        }
    }
}
