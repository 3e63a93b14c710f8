// Stand-in for the centre-click listener that the app's MPAndroidChart build adds to PieChart
// (PieChart.setCentreClickListener); called when the hole in the middle of the pie is tapped.
package com.github.mikephil.charting.listener;

public interface OnCentreClickListener {
    void onCentreClick();
}
