// Stand-in for AChartEngine's org.achartengine.ChartFactory: builds the pie chart view.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

    public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
        // No parameter check in this stub, while AChartEngine's ChartFactory throws
        // IllegalArgumentException when the dataset or renderer is null or the item count differs
        // from the series renderer count.
        return new GraphicalView(context, dataset, renderer);
    }
}
