// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (1.x API, with the app build's
// centre click). A plain View: it keeps the data and settings it is given, draws solid slices, the hole
// and the centre text, and turns a tap into a slice selection (OnChartValueSelectedListener) or, inside
// the hole, a centre click (OnCentreClickListener).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.listener.OnCentreClickListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;

import java.util.List;

public class PieChart extends View {
    private PieData data;
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private OnCentreClickListener centreClickListener;
    private boolean centreClick;

    private String centerText;
    private String description;
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 13f;
    private Typeface valueTypeface;
    private boolean holeColorTransparent;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawYValues = true;
    private boolean drawXValues = true;
    private boolean drawCenterText = true;
    private boolean drawHoleEnabled = true;
    private boolean drawUnitsInChart;
    private float rotationAngle;
    /**
     * rotationEnabled is kept but never read here. MPAndroidChart lets the user turn the pie by
     * dragging when it is on, while this stub's onTouchEvent ignores every move.
     */
    private boolean rotationEnabled = true;
    private boolean usePercentValues;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setCentreClick(boolean centreClick) {
        this.centreClick = centreClick;
    }

    public void setCentreClickListener(OnCentreClickListener listener) {
        this.centreClickListener = listener;
    }

    public void setCenterText(String text) {
        this.centerText = text;
        invalidate();
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        this.centerTextTypeface = typeface;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
    }

    public void setHoleColorTransparent(boolean transparent) {
        this.holeColorTransparent = transparent;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawYValues(boolean enabled) {
        this.drawYValues = enabled;
    }

    public void setDrawXValues(boolean enabled) {
        this.drawXValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setDrawUnitsInChart(boolean enabled) {
        this.drawUnitsInChart = enabled;
    }

    /** Degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /** The stand-in does not animate; the chart is simply redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public PointF getCenter() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    /** Angle of the point around the centre, in degrees [0, 360), clockwise from 3 o'clock. */
    public float getAngleForPoint(float x, float y) {
        PointF c = getCenter();
        double angle = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        if (angle < 0) {
            angle += 360;
        }
        return (float) angle;
    }

    /** Position of the slice that covers the angle, or -1 when there is none. */
    public int getIndexForAngle(float angle) {
        List<Entry> entries = entries();
        float total = total(entries);
        if (total <= 0) {
            return -1;
        }
        float a = ((angle - rotationAngle) % 360 + 360) % 360;
        float end = 0;
        for (int i = 0; i < entries.size(); i++) {
            end += 360f * Math.abs(entries.get(i).getVal()) / total;
            if (a < end) {
                return i;
            }
        }
        return -1;
    }

    /** Highlights the entry at xIndex without notifying the listener: the stand-in draws no highlight. */
    public void highlightValue(int xIndex, int dataSetIndex) {
        invalidate();
    }

    /**
     * A selection made by the user: tells the OnChartValueSelectedListener; null, or an x index with no
     * entry, means nothing is selected.
     */
    private void highlightTouch(Highlight h) {
        Entry e = h == null ? null : entryForXIndex(h.getXIndex());
        if (selectionListener != null) {
            if (e == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, h.getDataSetIndex());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts, so a drag counts as a tap where the finger lifts. MPAndroidChart
        // instead rotates on a drag and selects a slice only on a tap.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        PointF c = getCenter();
        float radius = radius();
        double distance = Math.hypot(event.getX() - c.x, event.getY() - c.y);
        if (drawHoleEnabled && distance <= radius * holeRadius / 100f) {
            if (centreClick && centreClickListener != null) {
                centreClickListener.onCentreClick();
            }
            return true;
        }
        int index = distance > radius ? -1 : getIndexForAngle(getAngleForPoint(event.getX(), event.getY()));
        highlightTouch(index < 0 ? null : new Highlight(entries().get(index).getXIndex(), 0));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the slices, the hole and the centre text are drawn here. The description, legend,
        // value and x labels, percentages and transparent circle, which MPAndroidChart draws, are
        // stored but left out.
        PointF c = getCenter();
        float radius = radius();
        List<Entry> entries = entries();
        float total = total(entries);
        RectF oval = new RectF(c.x - radius, c.y - radius, c.x + radius, c.y + radius);
        float start = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            float sweep = 360f * Math.abs(entries.get(i).getVal()) / total;
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHoleEnabled && !holeColorTransparent) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(c.x, c.y, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(centerTextSize);
            paint.setTypeface(centerTextTypeface);
            String[] lines = centerText.split("\n");
            float y = c.y - (lines.length - 1) * centerTextSize / 2f;
            for (String line : lines) {
                canvas.drawText(line, c.x, y, paint);
                y += centerTextSize;
            }
        }
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private List<Entry> entries() {
        return data == null || data.getDataSet() == null ? java.util.Collections.<Entry>emptyList()
                : data.getDataSet().getYVals();
    }

    private static float total(List<Entry> entries) {
        float total = 0;
        for (Entry e : entries) {
            total += Math.abs(e.getVal());
        }
        return total;
    }

    private Entry entryForXIndex(int xIndex) {
        for (Entry e : entries()) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }
}
