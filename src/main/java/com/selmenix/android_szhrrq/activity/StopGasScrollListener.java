/*
 * Loads the next stop-gas page when the user scrolls to the last row. It turns the row count into
 * a page number and starts a load only when pages remain, no load is pending and the rows overflow
 * the screen.
 */
package com.selmenix.android_szhrrq.activity;

import android.widget.AbsListView;

import com.selmenix.android_szhrrq.util.Logger;

final class StopGasScrollListener implements AbsListView.OnScrollListener {

	final StopGasNoticeActivity activity;

	StopGasScrollListener(StopGasNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 判断滚动到底部

		final int count = activity.stopGasListView.getLastVisiblePosition();
		Logger.logInfo("visibleItemCount" + visibleItemCount + " totalItemCount"
				+ totalItemCount);
		// This fires when the last visible position is the final item. Example: 45 items give
		// 45/20+1 = 3 pages, so nowPage becomes 4 and a load starts only if totalPages is at least
		// 4; 40 items give 2, then 3.
		if (count + 1 == totalItemCount && totalItemCount > 0) {
			int nowPage;
			if (totalItemCount % 20 == 0) {
				nowPage = totalItemCount / 20;
			} else {
				nowPage = totalItemCount / 20 + 1;
			}
			nowPage++;
			if (nowPage <= activity.totalPages && activity.canLoadMore
					&& visibleItemCount != totalItemCount) {
				Logger.logInfo("开始加载更多数据：");
				// Clearing canLoadMore stops repeated scroll callbacks from starting a second
				// load. The footer marks the pending load, so an error can step pageIndex back.
				activity.canLoadMore = false;
				activity.stopGasListView.addFooterView(activity.footerView);
				activity.pageIndex = activity.pageIndex + 1;
				activity.loadStopGasList(false);
			}

		}
	}

}
