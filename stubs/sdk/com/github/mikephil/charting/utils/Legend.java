// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Legend (1.x API): the chart legend's
// settings. The stand-in chart draws no legend.
package com.github.mikephil.charting.utils;

public class Legend {

    public enum LegendPosition {
        NONE
    }

    private LegendPosition position;
    private float xEntrySpace;
    private float yEntrySpace;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }
}
