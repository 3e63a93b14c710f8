/*
 * Positions three one-pixel-wide vertical divider lines in GasChartFragment once its content
 * layout has been measured, making each line as tall as that layout.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.selmenix.android_szhrrq.util.CommonUtils;

/**
 * 控制显示线的不同位置
 */
class DividerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final GasChartFragment fragment;
	
	DividerLayoutListener(GasChartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so the positioning runs only on the first layout pass and not on every
		// later one.
		fragment.contentLayout.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		RelativeLayout.LayoutParams zeroLayoutParams = new RelativeLayout.LayoutParams(1,
				fragment.contentLayout.getHeight());
		zeroLayoutParams.leftMargin = CommonUtils.dpToPx(fragment.getActivity(), 80.0F);
		fragment.zeroLine.setLayoutParams(zeroLayoutParams);
		RelativeLayout.LayoutParams middleLayoutParams = new RelativeLayout.LayoutParams(1,
				fragment.contentLayout.getHeight());
		// Example: if dpToPx returns 160 for the 80dp offset and chartHeight is 600, zeroLine sits
		// at 160, middleLine at 460 and maxLine at 760 pixels from the left.
		middleLayoutParams.leftMargin = fragment.chartHeight / 2 + CommonUtils.dpToPx(fragment.getActivity(), 80.0F);
		fragment.middleLine.setLayoutParams(middleLayoutParams);
		RelativeLayout.LayoutParams maxLayoutParams = new RelativeLayout.LayoutParams(1,
				fragment.contentLayout.getHeight());
		maxLayoutParams.leftMargin = fragment.chartHeight + CommonUtils.dpToPx(fragment.getActivity(), 80.0F);
		fragment.maxLine.setLayoutParams(maxLayoutParams);
	}
}
