/*
 * Builds the intent for a cubic-line chart of call and put delta and gamma against the underlying
 * price, four series in all. It reads the same two scenario files as the price chart. From the
 * first 101 rows it takes x from column 0, delta from column 2 and gamma from column 3, and the
 * put file's x replaces the call file's. A failed read is only logged and leaves its two series at
 * zeros. The Y axis is fixed rather than derived from the data.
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

public class DeltaGammaChart extends AbstractDemoChart {
    /**
     * Returns the chart name.
     *
     * @return the chart name
     */
    @Override
    public String getName() {
        return "The Delta-Gamma Option Chart (Cubicline chart)";
    }

    /**
     * Returns the chart title resource.
     *
     * @return the chart title resource
     */
    @Override
    public int getTitleRes() {
        return R.string.deltagamma_chart;
    }
    /**
     * Executes the chart demo.
     *
     * @param context the context
     * @return the built intent
     */
    @Override
    public Intent execute(Context context) {
        String[] titles = new String[] { "Delta call", "Delta put", "Gamma call", "Gamma put"};

        ScenarioFileReader fileReader = new ScenarioFileReader(null);

        // There are 101 slots, one per file row read; rows past 101 are ignored.
        double[] x_s = new double[101];
        double[] deltaValueCall = new double[101];
        double[] deltaValuePut = new double[101];

        double[] gammaValueCall = new double[101];
        double[] gammaValuePut = new double[101];

        //////////////////////////////////////////////////////ADD FOR CALL
        try {
            // Rows must have at least four columns and there must be at least 101 rows; shorter
            // data throws past this catch.
            double[][] dataCall = fileReader.readToArray(MyActivity.scenarioDir + "/scenarioFile.txt");

                for (int i = 0; i < 101; ++ i) {
                    x_s[i] = dataCall[i][0];
                    deltaValueCall[i] = dataCall[i][2];
                    gammaValueCall[i] = dataCall[i][3];
                }
        }
        catch (IOException e) {
            Log.i("错误提示",e.toString());
        }
        //////////////////////////////////////////////////////ADD FOR PUT
        try {
            double[][] dataPut = fileReader.readToArray(MyActivity.scenarioDir + "/scenarioFilePut.txt");

                for (int i = 0; i < 101; ++ i) {
                    // Replaces the call file's x values, so when both reads succeed the put file's
                    // column 0 is the plotted axis.
                    x_s[i] = dataPut[i][0];
                    deltaValuePut[i] = dataPut[i][2];
                    gammaValuePut[i] = dataPut[i][3];
                }
            }

        catch (IOException e){
            Log.i("AppError: ",e.toString());
        }

        ////////////数据处理完毕///////////////////////////

        //////////X是正股价格，多个Y是期权数值///////////////////////////////////
        List<double[]> xValues = new ArrayList<double[]>();
        // All four series share one x array.
        for(int i = 0; i < titles.length; i++) {
            xValues.add(x_s);
        }

        List<double[]> yValues = new ArrayList<double[]>();
        yValues.add(deltaValueCall);
        yValues.add(deltaValuePut);
        yValues.add(gammaValueCall);
        yValues.add(gammaValuePut);


        // Both gamma series are magenta and differ only by square versus triangle points; the
        // order matches titles and yValues.
        int[] colors = new int[] { Color.BLUE, Color.GREEN, Color.MAGENTA, Color.MAGENTA };
        PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.SQUARE, PointStyle.TRIANGLE};
        XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
        int length = renderer.c();
        for (int i = 0; i < length; i++) {
            ((XYSeriesRenderer)renderer.getSeriesRendererAt(i)).d(true);
        }
        // Y is fixed at -1 to 1, the span of delta; gamma values above 1 start outside the view.
        setChartSettings(renderer, "Delta-Gamma", context.getString(R.string.chart_udy_price),
                "Delta-Gamma ", x_s[0], x_s[100], -1, 1, Color.BLACK, Color.BLUE);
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
        // Adds the text label at x 6, y 30 to the delta call series of this dataset.
        deltaCallSeries.addAnnotation("Vacation", 6, 30);
        // the intent is built from a freshly built dataset
        return ChartFactory.getCubicLineChartIntent(context, buildDataset(titles, xValues, yValues), renderer, 0.33f, context.getString(getTitleRes()));
    }


}
