/*
 * Builds the intent for a cubic-line chart of call and put rho against the underlying price. Rho
 * is taken from column 6 and x from column 0 of the first 101 rows of the two scenario files. The
 * Y range is fitted to the smallest and largest rho seen across both files. Both loops take the x
 * axis from the call data. A failed read is only logged and leaves that series at zeros.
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

public class RhoChart extends AbstractDemoChart {
    /**
     * Returns the chart name.
     *
     * @return the chart name
     */
    @Override
    public String getName() {
        return "The Rho Option Chart (Cubicline chart)";
    }

    /**
     * Returns the chart title resource.
     *
     * @return the chart title resource
     */
    @Override
    public int getTitleRes() {
        return R.string.rho_chart;
    }
    /**
     * Executes the chart demo.
     *
     * @param context the context
     * @return the built intent
     */
    @Override
    public Intent execute(Context context) {
        String[] titles = new String[] { "Rho Call", "Rho Put"};

        ScenarioFileReader fileReader = new ScenarioFileReader(null);
        // Zero-filled fallback used for x values if the call read fails.
        double[][] dataCall = new double[101][6];

        double[] x_s = new double[101];
        double[] rhoValueCall = new double[101];
        double[] rhoValuePut = new double[101];

        // These are placeholders: a successful call read resets both to its first rho value. If
        // that read fails they stay at -10000 and 10000 unless a put value lies beyond them.
        double min = -10000;
        double max = +10000;

        //////////////////////////////////////////////////////ADD FOR CALL
        try {
            dataCall = fileReader.readToArray(MyActivity.scenarioDir + "/scenarioFile.txt");
            // Index 6 needs at least 7 columns per row; the 101x6 preallocation is replaced by
            // the read result.
            min = dataCall[0][6];//最小值
            max = dataCall[0][6];//最大值

            for (int i = 0; i < 101; ++ i) {
                x_s[i] = dataCall[i][0];

                // Running min and max over call rho, starting from row 0's value.
                if (min > dataCall[i][6]) {
                    min = dataCall[i][6];
                }
                if (max < dataCall[i][6]) {
                    max = dataCall[i][6];
                }

                rhoValueCall[i] = dataCall[i][6];
            }
        }
        catch (IOException e){
            Log.i("AppError: ",e.toString());
        }
        //////////////////////////////////////////////////////ADD FOR PUT
        try {
            double[][] dataPut = fileReader.readToArray(MyActivity.scenarioDir + "/scenarioFilePut.txt");
            // If the call read failed, dataCall is still the zero-filled fallback, so every x set
            // here is 0.
            for (int i = 0; i < 101; ++ i) {
                // the x values are taken from the call data
                x_s[i] = dataCall[i][0];
                // Widens the same min and max with put rho so one Y range covers both series.
                if (min > dataPut[i][6]) {
                    min = dataPut[i][6];
                }
                if (max < dataPut[i][6]) {
                    max = dataPut[i][6];
                }

                rhoValuePut[i] = dataPut[i][6];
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
        yValues.add(rhoValueCall);
        yValues.add(rhoValuePut);


        // Call is drawn as blue circles and put as magenta diamonds, paired with the titles by
        // index.
        int[] colors = new int[] { Color.BLUE,Color.MAGENTA };
        PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE, PointStyle.DIAMOND};
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        int length = renderer.c();
        for (int i = 0; i < length; i++) {
            ((XYSeriesRenderer)renderer.getSeriesRendererAt(i)).d(true);
        }
        // Y runs from floor(min) to round(max + 1): rho from -12.4 to 37.6 gives -13 to 39.
        setChartSettings(renderer, "Rho", context.getString(R.string.chart_udy_price),
                "Rho", x_s[0], x_s[100], Math.floor(min), Math.round(max+1), Color.BLACK, Color.BLUE);
        renderer.a(true);
        renderer.b(Color.BLACK);
        renderer.q(12);
        renderer.s(12);
        renderer.d(true);//显示网格
        renderer.a(Paint.Align.RIGHT);//X轴标签显示位置
        renderer.b(Paint.Align.RIGHT);//Y轴标签显示位置
        renderer.e(true);

        XYMultipleSeriesDataset dataset = buildDataset(titles, xValues, yValues);
        XYSeries rhoCallSeries = dataset.getSeriesAt(0);
        // Adds the text label at x 6, y 30 to the rho call series of this dataset.
        rhoCallSeries.addAnnotation("Vacation", 6, 30);
        // the intent is built from a freshly built dataset
        return ChartFactory.getCubicLineChartIntent(context, buildDataset(titles, xValues, yValues), renderer, 0.33f, context.getString(getTitleRes()));
    }

}
