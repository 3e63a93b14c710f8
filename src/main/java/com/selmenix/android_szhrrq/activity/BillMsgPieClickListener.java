/*
 * On a click on the chart view, asks achartengine for the series point under the touch and only
 * logs it. It logs either the 1-based point number and its value, or a note that the click missed
 * the chart.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmenix.android_szhrrq.util.Logger;

class BillMsgPieClickListener implements OnClickListener {
	final BillMsgActivity activity;

	BillMsgPieClickListener(BillMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 取当前点击的点
		org.achartengine.model.SeriesSelection seriesSelection = activity.chartView
				.getCurrentSeriesAndPoint();

		// getCurrentSeriesAndPoint returns null when the touch did not land on a slice.
		if (seriesSelection == null) {
			Logger.logInfo("没有点击在饼状图上");
		} else {
			// 显示点的信息
			Logger.logInfo("这是第" + (seriesSelection.getPointIndex() + 1) + "，大小为"
					+ seriesSelection.getValue());
		}
	}
}
