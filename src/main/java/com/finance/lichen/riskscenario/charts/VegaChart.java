package com.finance.lichen.riskscenario.charts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.util.Log;

import com.finance.lichen.riskscenario.MyActivity;
import com.finance.lichen.riskscenario.R;
import com.finance.lichen.riskscenario.util.ScenarioFileReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.chartdemo.demo.chart.AbstractDemoChart;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Cubic line chart of the Vega values read from the scenario file.
 */
public class VegaChart extends  AbstractDemoChart {
    /**
     * Reads the scenario file and returns an intent that plots the Vega values against the first
     * column as one cubic line series.
     */
    @Override
    public Intent execute(Context context) {
        // Create the display strings:
        String[] titles = new String[] { "Vega"}; // 整个曲线的表述名称
        final double[] y1        = new double[101];
        final double[] x1        = new double[101];
        // These bounds stay if the file cannot be read. The y axis then runs from -10000 to
        // Math.round(10000 + 1) = 10001; a real maximum of 2.3 likewise gives 3.
        double minVega = -10000;
        double maxVega = 10000;
        // Column 5 of the scenario file holds the Vega values
        int j = 5;
        // Create a reader for the scenario file:
        ScenarioFileReader fileAccess = new ScenarioFileReader(null);
        try {
            // Call the readToArray method of ScenarioFileReader class
            double[][] data = fileAccess.readToArray(MyActivity.scenarioDir + "/scenarioFile.txt");
            // Starting min and max from row 0 keeps the axis range within the file's own values.
            minVega = data[0][j-1];
            maxVega = data[0][j-1];
            // readToArray always returns 101 rows, so every index here exists; rows past the end of
            // the file read as zero.
            for (int i = 0; i < 101; i++) {
                x1[i] = data[i][0];
                if (minVega > data[i][j-1]) {
                    minVega = data[i][j-1];
                }
                if (maxVega < data[i][j-1]) {
                    maxVega = data[i][j-1];
                }

                y1[i] = data[i][j-1];
            }
        } catch (IOException e){
            // On failure x1 and y1 stay all zero and the chart is still built.
            Log.i ("AppError: ", e.toString());
        }


        final List<double[]> x = new ArrayList<double[]>();
        for (int i = 0; i < titles.length; i++) {
            // Every series shares the same x array instance.
            x.add(x1);
        }
        final List<double[]> values = new ArrayList<double[]>();
       values.add(y1);


        // Basic style effects are set here: colors and point styles
        final int[] colors = new int[] { Color.BLUE };
        final PointStyle[] styles = new PointStyle[] {PointStyle.CIRCLE};
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        int length = renderer.c();
        for (int i = 0; i < length; i++) {
            // Each series renderer must be an XYSeriesRenderer, or this cast throws ClassCastException.
            XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
            r.d(true);
        }
        // Styling of the chart elements (labels, axes, bullets):
        setChartSettings(renderer, "Vega", context.getString(R.string.chart_udy_price), "Vega",
                x1[0], x1[100], Math.floor(minVega), Math.round(maxVega + 1), Color.BLACK, Color.BLUE);
        renderer.a(true);
        renderer.b(Color.BLACK);
        renderer.q(12);
        renderer.s(12);
        renderer.d(true);
        renderer.a(Align.RIGHT);
        renderer.b(Align.RIGHT);

        renderer.e(true); // 绘图区底色

        // Annotate the first series of a freshly built dataset:
        buildDataset(titles, x, values).getSeriesAt(0).addAnnotation("Vacation", 6.0, 30.0);

        // Create the chart intent:
        return ChartFactory.getCubicLineChartIntent(context, buildDataset(titles, x, values), renderer, 0.33f,context.getString(getTitleRes()));
    }
    /**
     * @return the chart name
     */
    @Override
    public String getName() {
        return "The Vega Option Chart (Cubicline chart)";
    }

    /**
     * @return the chart description
     */
    @Override
    public int getTitleRes() {
        return R.string.vega_chart;
    }


}
