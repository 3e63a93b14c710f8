/*
 * Links the detail list to the pie chart. onScroll keeps the index of the first visible row. When
 * scrolling stops, the GasInfo at that index in activity.gasInfos is looked up and its parent
 * position is highlighted, so the highlighted slice follows the group at the top of the list.
 * Touch and fling states are only logged.
 */
package com.selmenix.android_szhrrq.activity;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.selmenix.android_szhrrq.domain.GasInfo;
import com.selmenix.android_szhrrq.util.Logger;

class BillDetailScrollListener implements OnScrollListener {
	final BillDetailMsgActivity activity;

	BillDetailScrollListener(BillDetailMsgActivity activity) {
		this.activity = activity;
	}

	/** 页面下拉位置 */
	private int scrollPosition;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This value changes on every scroll frame, but only the value present when the list goes
		// idle is used.
		scrollPosition = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// 当不滚动时
			Log.i("Main", "视图已经停止滑动");
			if (activity.gasInfos != null) {
				// The row index is used directly as an index into gasInfos, so the rows and the
				// entries must share one order.
				GasInfo gasInfo = activity.gasInfos.get(scrollPosition);
				if (gasInfo != null) {
					// The parent position chooses which chart value is highlighted.
					Logger.logInfo("滚动位置：" + gasInfo.getParentPosition());
					// 更新饼状图
					activity.pieChart.highlightValue(gasInfo.getParentPosition(),
							0);
				}
			}

			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			Log.i("Main", "手指没有离开屏幕，视图正在滑动");
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			Log.i("Main", "用户在手指离开屏幕之前，由于滑了一下，视图仍然依靠惯性继续滑动");
			break;
		}
	}
}
