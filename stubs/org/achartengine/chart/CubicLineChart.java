/*
 * Stand-in for AChartEngine's cubic line chart: draws each series as straight segments between its
 * points, with the background and legend of the chart base org.achartengine.a.a_2.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.a.a_2;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class CubicLineChart extends a_2 {
    private static final int SHAPE_WIDTH = 30;
    public final XYMultipleSeriesDataset dataset;
    public final XYMultipleSeriesRenderer renderer;
    /**
     * Kept but never used in drawing, whereas AChartEngine's cubic chart bends its lines by it.
     */
    public final float smoothness;
    public final String title;

    public CubicLineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
            float smoothness, String title) {
        this.dataset = dataset;
        this.renderer = renderer;
        this.smoothness = smoothness;
        this.title = title;
    }

    @Override
    public void a(Canvas canvas, int left, int top, int width, int height, Paint paint) {
        a(renderer, canvas, left, top, width, height, paint, false, 0);
        // one legend row: the chart base draws it 32 below the legend's top, in legend text size
        int legendSize = a(renderer, Math.round(renderer.s()) + 32, 0);
        int bottom = top + height - legendSize;
        String[] titles = new String[dataset.getSeriesCount()];
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        for (int s = 0; s < titles.length; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            titles[s] = series.title;
            float[] points = new float[2 * series.x.length];
            for (int i = 0; i < series.x.length; i++) {
                points[2 * i] = (float) (left + width * (series.x[i] - renderer.xMin) / (renderer.xMax - renderer.xMin));
                points[2 * i + 1] = (float) (bottom - (bottom - top) * (series.y[i] - renderer.yMin) / (renderer.yMax - renderer.yMin));
            }
            paint.setColor(renderer.getSeriesRendererAt(s).a());
            a(canvas, points, paint, false);
        }
        paint.setStyle(Paint.Style.FILL);
        a(canvas, renderer, titles, left, left + width, top, width, height, legendSize, paint, false);
    }

    @Override
    public int a(int seriesIndex) {
        return SHAPE_WIDTH;
    }

    /** The legend shape: a short line in the series colour, which the legend has set on paint. */
    @Override
    public void a(Canvas canvas, org.achartengine.c.c renderer, float x, float y, int seriesIndex,
            Paint paint) {
        canvas.drawLine(x, y, x + SHAPE_WIDTH, y, paint);
    }
}
