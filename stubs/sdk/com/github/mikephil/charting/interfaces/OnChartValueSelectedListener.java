// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.OnChartValueSelectedListener (1.x API).
package com.github.mikephil.charting.interfaces;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex);

    void onNothingSelected();
}
