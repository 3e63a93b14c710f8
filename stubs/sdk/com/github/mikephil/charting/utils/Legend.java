// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Legend (1.x API): the chart legend's
// settings. The stand-in chart draws no legend, so they are not kept.
package com.github.mikephil.charting.utils;

public class Legend {

    public enum LegendPosition {
        /**
         * Only NONE exists in this stub; MPAndroidChart's LegendPosition also names the places
         * where the legend can be drawn.
         */
        NONE
    }

    public void setPosition(LegendPosition position) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }
}
