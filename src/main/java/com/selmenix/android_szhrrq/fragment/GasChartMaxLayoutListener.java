/*
 * After layout, centres maxText on the full-scale end of the chart, chartHeight pixels past the 80
 * dp origin, using the label's measured width.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.selmenix.android_szhrrq.util.CommonUtils;

class GasChartMaxLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GasChartFragment fragment;

	GasChartMaxLayoutListener(GasChartFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * @see
	 * android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
	 */
	@Override
	public void onGlobalLayout() {
		fragment.middleText.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.maxText
				.getLayoutParams();
		// With chartHeight 560, 80 dp at 240 px and a 60 px label, the margin is 560 + 240 - 30 =
		// 770.
		params.leftMargin = fragment.chartHeight
				+ CommonUtils.dpToPx(fragment.getActivity(), 80)
				- fragment.maxText.getMeasuredWidth() / 2;
		fragment.maxText.setLayoutParams(params);
	}

}
