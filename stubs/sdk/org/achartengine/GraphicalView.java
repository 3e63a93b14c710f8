// Stand-in for AChartEngine's org.achartengine.GraphicalView showing a pie chart. A plain View: it draws
// the title and solid slices inside the renderer's margins, remembers where it was last touched, and, when
// the renderer has clicks enabled, passes a tap to its OnClickListener; getCurrentSeriesAndPoint() then
// names the slice under that touch.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
    private final CategorySeries dataset;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1;
    private float touchY = -1;

    GraphicalView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zoom and pan settings are never read here, so a touch only records its point and may
        // click, while AChartEngine's view hands touches to its zoom and pan handling when the
        // renderer enables them.
        touchX = event.getX();
        touchY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP && renderer.isClickEnabled()) {
            performClick();
        }
        return true;
    }

    /** The slice under the last touch, or null when there was none or it fell outside the pie. */
    public SeriesSelection getCurrentSeriesAndPoint() {
        RectF pie = pieBounds();
        float radius = pie.width() / 2;
        double dx = touchX - pie.centerX();
        double dy = touchY - pie.centerY();
        if (touchX < 0 || radius <= 0 || Math.hypot(dx, dy) > radius) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        double total = total();
        double end = 0;
        for (int i = 0; total > 0 && i < dataset.getItemCount(); i++) {
            end += 360 * Math.abs(dataset.getValue(i)) / total;
            if (angle < end) {
                return new SeriesSelection(i, dataset.getValue(i));
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the title and slices are drawn in this stub, with no labels, legend, values or zoom
        // buttons whatever the renderer asks, while AChartEngine's pie chart draws labels and a
        // legend by default.
        int[] m = renderer.getMargins();
        paint.setColor(renderer.getLabelsColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(renderer.getChartTitleTextSize());
        canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, m[0] + renderer.getChartTitleTextSize(), paint);
        RectF pie = pieBounds();
        double total = total();
        float start = 0;
        for (int i = 0; total > 0 && i < dataset.getItemCount(); i++) {
            float sweep = (float) (360 * Math.abs(dataset.getValue(i)) / total);
            int count = renderer.getSeriesRendererCount();
            paint.setColor(count == 0 ? 0xff888888 : renderer.getSeriesRendererAt(i % count).getColor());
            canvas.drawArc(pie, start, sweep, true, paint);
            start += sweep;
        }
    }

    /** A circle centred in the area inside the margins (top, left, bottom, right) below the title. */
    private RectF pieBounds() {
        int[] m = renderer.getMargins();
        float left = m[1];
        float top = m[0] + renderer.getChartTitleTextSize() * 1.5f;
        float right = getWidth() - m[3];
        float bottom = getHeight() - m[2];
        float radius = Math.max(0, Math.min(right - left, bottom - top) / 2);
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    private double total() {
        double total = 0;
        for (int i = 0; i < dataset.getItemCount(); i++) {
            total += Math.abs(dataset.getValue(i));
        }
        return total;
    }
}
