// Stand-in for AChartEngine's org.achartengine.renderer.DefaultRenderer: the chart-wide settings and the
// per-slice SimpleSeriesRenderers of a pie chart.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private String chartTitle = "";
    private float chartTitleTextSize = 15f;
    /**
     * Label and legend sizes, showLegend, zoom, pan and displayValues are only stored, with no
     * getters in this stub, unlike AChartEngine's renderer.
     */
    private float labelsTextSize = 10f;
    private float legendTextSize = 12f;
    private int labelsColor = Color.LTGRAY;
    private boolean showLegend = true;
    private boolean zoomEnabled = true;
    private boolean zoomButtonsVisible;
    private boolean panEnabled = true;
    private boolean clickEnabled;
    private boolean displayValues;
    private int[] margins = new int[] { 20, 30, 10, 20 };
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

    public void setChartTitle(String title) {
        this.chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitleTextSize(float size) {
        this.chartTitleTextSize = size;
    }

    public float getChartTitleTextSize() {
        return chartTitleTextSize;
    }

    public void setLabelsTextSize(float size) {
        this.labelsTextSize = size;
    }

    public void setLegendTextSize(float size) {
        this.legendTextSize = size;
    }

    public void setLabelsColor(int color) {
        this.labelsColor = color;
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    public void setZoomButtonsVisible(boolean visible) {
        this.zoomButtonsVisible = visible;
    }

    public boolean isZoomButtonsVisible() {
        return zoomButtonsVisible;
    }

    public void setPanEnabled(boolean enabled) {
        this.panEnabled = enabled;
    }

    /** When set, a tap on the GraphicalView reaches its OnClickListener. */
    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    public boolean isClickEnabled() {
        return clickEnabled;
    }

    public void setDisplayValues(boolean display) {
        this.displayValues = display;
    }

    /** top, left, bottom, right, in pixels. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }
}
