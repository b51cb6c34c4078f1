/*
 * Stand-in for AChartEngine's chart screen: a plain view that draws the chart ChartFactory's
 * intent carries.
 */
package org.achartengine;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import org.achartengine.chart.CubicLineChart;

public class GraphicalActivity extends Activity {
    static final String CHART = "chart";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CubicLineChart chart = (CubicLineChart) getIntent().getSerializableExtra(CHART);
        // The title comes from the chart, not from a title extra as in AChartEngine.
        setTitle(chart.title);
        setContentView(new View(this) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                chart.a(canvas, 0, 0, getWidth(), getHeight(), paint);
            }
        });
    }
}
