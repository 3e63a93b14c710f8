// Stand-in for AChartEngine's org.achartengine.model.CategorySeries: the values of a pie chart's slices.
// The stand-in chart draws no labels, so the title and the category names are taken and not kept.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {
    private final List<Double> values = new ArrayList<Double>();

    public CategorySeries(String title) {
    }

    public void add(String category, double value) {
        values.add(value);
    }

    public int getItemCount() {
        return values.size();
    }

    public double getValue(int index) {
        return values.get(index);
    }
}
