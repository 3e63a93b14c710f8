/*
 * After layout, centres middleText on the chart's half-scale point once its new text has been
 * measured. It unregisters itself first, so it runs once per registration in showChart.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.selmenix.android_szhrrq.util.CommonUtils;

class GasChartMiddleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GasChartFragment fragment;

    GasChartMiddleLayoutListener(GasChartFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
     */
    @Override
    public void onGlobalLayout() {
        fragment.middleText.getViewTreeObserver().removeGlobalOnLayoutListener(
                this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.middleText
                .getLayoutParams();
        // With chartHeight 560, 80 dp at 240 px and a 50 px label, the margin is 280 + 240 - 25 =
        // 495.
        params.leftMargin = fragment.chartHeight
                / 2
                + CommonUtils.dpToPx(fragment.getActivity(), 80)
                - fragment.middleText.getMeasuredWidth() / 2;
        fragment.middleText.setLayoutParams(params);
    }
}
