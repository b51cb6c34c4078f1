/*
 * Stand-in for AChartEngine's ChartFactory: the intent that opens GraphicalActivity on a chart.
 */
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.chart.CubicLineChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
    public static Intent getCubicLineChartIntent(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, float smoothness, String activityTitle) {
        // AChartEngine's factory checks that the dataset and renderer series counts match; this
        // one does not.
        return new Intent(context, GraphicalActivity.class).putExtra(GraphicalActivity.CHART,
                new CubicLineChart(dataset, renderer, smoothness, activityTitle));
    }
}
