/*
 * Stand-in for AChartEngine's demo chart base, written from the app's charts that extend it: it
 * builds their renderer and dataset.
 */
package org.achartengine.chartdemo.demo.chart;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public abstract class AbstractDemoChart {
    /** Returns the chart name. */
    public abstract String getName();

    /** Returns the chart title resource. */
    public abstract int getTitleRes();

    /** Returns the intent that shows the chart. */
    public abstract Intent execute(Context context);

    /** One series renderer per colour, with the point style of the same index. */
    protected XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
        // Sets no text sizes, point size or margins, unlike AChartEngine's demo base, which sets
        // them here.
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        for (int i = 0; i < colors.length; i++) {
            renderer.addSeriesRenderer(new XYSeriesRenderer(colors[i], styles[i]));
        }
        return renderer;
    }

    protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle,
            String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor,
            int labelsColor) {
        renderer.chartTitle = title;
        renderer.xTitle = xTitle;
        renderer.yTitle = yTitle;
        renderer.xMin = xMin;
        renderer.xMax = xMax;
        renderer.yMin = yMin;
        renderer.yMax = yMax;
        renderer.axesColor = axesColor;
        renderer.labelsColor = labelsColor;
    }

    /** One series per title, with the x and y values of the same index. */
    protected XYMultipleSeriesDataset buildDataset(String[] titles, List<double[]> xValues,
            List<double[]> yValues) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        for (int i = 0; i < titles.length; i++) {
            dataset.addSeries(new XYSeries(titles[i], xValues.get(i), yValues.get(i)));
        }
        return dataset;
    }
}
