// Stand-in for AChartEngine's org.achartengine.model.SeriesSelection: the series point (pie slice) that
// a touch fell on.
package org.achartengine.model;

public class SeriesSelection {
    private final int pointIndex;
    private final double value;

    /**
     * AChartEngine's SeriesSelection constructor also takes a series index and an x value, which
     * this stub does not keep.
     */
    public SeriesSelection(int pointIndex, double value) {
        this.pointIndex = pointIndex;
        this.value = value;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public double getValue() {
        return value;
    }
}
