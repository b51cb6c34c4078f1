/*
 * Builds the intent for a cubic-line chart of call and put theta against the underlying price.
 * Theta comes from column 5 and x from column 0 of the first 101 rows of the two scenario files.
 * The Y range is fitted to the extremes of theta across both series. Both loops take x from the
 * call data. A failed read is only logged and leaves that series at zeros.
 */
package com.finance.lichen.riskscenario.charts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ThetaChart extends AbstractDemoChart {
    /**
     * Returns the chart name.
     *
     * @return the chart name
     */
    @Override
    public String getName() {
        return "The Theta Option Chart (Cubicline chart)";
    }

    /**
     * Returns the chart title resource.
     *
     * @return the chart title resource
     */
    @Override
    public int getTitleRes() {
        return R.string.theta_chart;
    }
    /**
     * Executes the chart demo.
     *
     * @param context the context
     * @return the built intent
     */
    @Override
    public Intent execute(Context context) {
        String[] titles = new String[] { "Theta Call", "Theta Put"};

        ScenarioFileReader fileReader = new ScenarioFileReader(null);
        // Zero-filled fallback; if the call read fails, the put loop takes every x from it as 0.
        double[][] dataCall = new double[101][6];

        double[] x_s = new double[101];
        double[] thetaValueCall = new double[101];
        double[] thetaValuePut = new double[101];

        // These are placeholders, replaced by the first call theta when the call file reads.
        // Otherwise they stay at -10000 and 10000 unless put data goes beyond them.
        double min = -10000;
        double max = +10000;

        //////////////////////////////////////////////////////ADD FOR CALL
        try {
            // Rows need at least six columns and the file at least 101 rows; shorter data throws
            // past this catch.
            dataCall = fileReader.readToArray(MyActivity.scenarioDir + "/scenarioFile.txt");
            min = dataCall[0][5];//最小值
            max = dataCall[0][5];//最大值

            for (int i = 0; i < 101; ++ i) {
                x_s[i] = dataCall[i][0];

                // Tracks the lowest and highest call theta seen so far.
                if (min > dataCall[i][5]) {
                    min = dataCall[i][5];
                }
                if (max < dataCall[i][5]) {
                    max = dataCall[i][5];
                }

                thetaValueCall[i] = dataCall[i][5];
            }
        }
        catch (IOException e){
            Log.i("AppError: ",e.toString());
        }
        //////////////////////////////////////////////////////ADD FOR PUT
        try {
            double[][] dataPut = fileReader.readToArray(MyActivity.scenarioDir + "/scenarioFilePut.txt");
            for (int i = 0; i < 101; ++ i) {
                // the x values are taken from the call data
                x_s[i] = dataCall[i][0];
                // Put theta extends the same range, so both series fit one Y axis.
                if (min > dataPut[i][5]) {
                    min = dataPut[i][5];
                }
                if (max < dataPut[i][5]) {
                    max = dataPut[i][5];
                }

                thetaValuePut[i] = dataPut[i][5];
            }
        }
        catch (IOException e) {
            Log.i("错误提示", e.toString());
        }
        ////////////数据处理完毕///////////////////////////


        //////////X是正股价格，多个Y是期权数值///////////////////////////////////
        List<double[]> xValues = new ArrayList<double[]>();
        for(int i = 0; i < titles.length; i++) {
            xValues.add(x_s);
        }

        List<double[]> yValues = new ArrayList<double[]>();
        yValues.add(thetaValueCall);
        yValues.add(thetaValuePut);


        // Call is drawn as blue circles and put as magenta diamonds, in title order.
        int[] colors = new int[] { Color.BLUE,Color.MAGENTA };
        PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE, PointStyle.DIAMOND};
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        int length = renderer.c();
        for (int i = 0; i < length; i++) {
            ((XYSeriesRenderer)renderer.getSeriesRendererAt(i)).d(true);
        }
        // Y runs from floor(min) to round(max + 1): theta from -8.3 to -0.2 gives -9 and
        // round(0.8) = 1.
        setChartSettings(renderer, "Theta", context.getString(R.string.chart_udy_price),
                "Theta", x_s[0], x_s[100], Math.floor(min), Math.round(max+1), Color.BLACK, Color.BLUE);
        renderer.a(true);
        renderer.b(Color.BLACK);
        renderer.q(12);
        renderer.s(12);
        renderer.d(true);//显示网格
        renderer.a(Paint.Align.RIGHT);//X轴标签显示位置
        renderer.b(Paint.Align.RIGHT);//Y轴标签显示位置
        renderer.e(true);

        XYMultipleSeriesDataset dataset = buildDataset(titles, xValues, yValues);
        XYSeries thetaCallSeries = dataset.getSeriesAt(0);
        // Adds the text label at x 6, y 30 to the theta call series of this dataset.
        thetaCallSeries.addAnnotation("Vacation", 6, 30);
        // the intent is built from a freshly built dataset
        return ChartFactory.getCubicLineChartIntent(context, buildDataset(titles, xValues, yValues), renderer, 0.33f, context.getString(getTitleRes()));
    }

}
