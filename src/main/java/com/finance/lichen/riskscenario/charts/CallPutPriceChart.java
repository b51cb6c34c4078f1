/*
 * Builds the intent for a cubic-line chart of call and put prices against the underlying price.
 * The data comes from two files in the activity's scenario directory. The first 101 rows give x in
 * column 0 and price in column 1, and the put file's x values replace the call file's. A failed
 * read is only logged and leaves that series at zeros. Styling is set through the base class
 * helpers.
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

public class CallPutPriceChart extends AbstractDemoChart {
    /**
     * Returns the chart name.
     *
     * @return the chart name
     */
    @Override
    public String getName() {
        return "The Call-Put Option Price Chart (Cubicline chart)";
    }

    /**
     * Returns the chart title resource.
     *
     * @return the chart title resource
     */
    @Override
    public int getTitleRes() {
        return R.string.price_chart;
    }
    /**
     * Executes the chart demo.
     *
     * @param context the context
     * @return the built intent
     */
    @Override
    public Intent execute(Context context) {
        String[] titles = new String[] { "Call", "Put"};

        ScenarioFileReader fileReader = new ScenarioFileReader(null);

        double[] x_s = new double[101];
        double[] callPrice = new double[101];
        double[] putPrice = new double[101];

        //////////////////////////////////////////////////////ADD FOR CALL
        try {
            // Each file must hold at least 101 rows of at least two columns; shorter data throws
            // an exception this catch does not handle.
            double[][] dataCall = fileReader.readToArray(MyActivity.scenarioDir + "/scenarioFile.txt");

            for (int i = 0; i < 101; ++i) {
                x_s[i] = dataCall[i][0];
                callPrice[i] = dataCall[i][1];
            }
        }
        catch (IOException e) {
                Log.i("AppError: ",e.toString());
            }
        //////////////////////////////////////////////////////ADD FOR PUT
        try {
            double[][] dataPut = fileReader.readToArray(MyActivity.scenarioDir + "/scenarioFilePut.txt");

            for (int i = 0; i < 101; ++ i) {
                // Overwrites the x values read from the call file, so when both reads succeed the
                // put file's first column is plotted for both series.
                x_s[i] = dataPut[i][0];
                putPrice[i] = dataPut[i][1];
            }
        }
        catch (IOException e){
            Log.i("错误提示",e.toString());
        }
        ////////////数据处理完毕///////////////////////////


        //////////X是正股价格，多个Y是期权价格///////////////////////////////////
        List<double[]> xValues = new ArrayList<double[]>();
        // Both series share the same x array, one entry per title.
        for(int i = 0; i < titles.length; i++) {
            xValues.add(x_s);
        }

        List<double[]> yValues = new ArrayList<double[]>();
        yValues.add(callPrice);
        yValues.add(putPrice);


        // Colors and point styles pair with the titles by index: call is blue circles and put is
        // green diamonds.
        int[] colors = new int[] { Color.BLUE, Color.GREEN};
        PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE, PointStyle.DIAMOND};
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        int length = renderer.c();
        for (int i = 0; i < length; i++) {
            ((XYSeriesRenderer)renderer.getSeriesRendererAt(i)).d(true);
        }
        // X spans the first to the last plotted x. Y runs from 0 to the larger of the put price at
        // the first point and the call price at the last point; for example, put 45 and call 38
        // give 45.
        setChartSettings(renderer, "Price", context.getString(R.string.chart_udy_price),
                context.getString(R.string.chart_ucp_price), x_s[0], x_s[100], 0, Math.max(putPrice[0],callPrice[100]), Color.BLACK, Color.BLUE);
        renderer.a(true);
        renderer.b(Color.BLACK);
        renderer.q(12);
        renderer.s(12);
        renderer.d(true);//显示网格
        renderer.a(Paint.Align.RIGHT);//X轴标签显示位置
        renderer.b(Paint.Align.RIGHT);//Y轴标签显示位置
        renderer.e(true);


        XYMultipleSeriesDataset dataset = buildDataset(titles, xValues, yValues);
        XYSeries deltaCallSeries = dataset.getSeriesAt(0);
        // Puts the text label at x 6, y 30 on the call series of this dataset.
        deltaCallSeries.addAnnotation("Vacation", 6, 30);
        // the intent is built from a freshly built dataset
        return ChartFactory.getCubicLineChartIntent(context, buildDataset(titles, xValues, yValues), renderer, 0.33f, context.getString(getTitleRes()));
    }


}
