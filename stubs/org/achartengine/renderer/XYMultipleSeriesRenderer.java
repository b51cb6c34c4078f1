/*
 * Stand-in for AChartEngine's XYMultipleSeriesRenderer: the settings of an x-y chart that
 * AbstractDemoChart.setChartSettings and the app's charts give it.
 */
package org.achartengine.renderer;

import android.graphics.Paint.Align;

public class XYMultipleSeriesRenderer extends org.achartengine.c.b {
    public String chartTitle, xTitle, yTitle;
    public double xMin, xMax, yMin, yMax;
    public int axesColor, labelsColor;
    public boolean showGrid;
    public Align xLabelsAlign, yLabelsAlign;

    /** Returns the orientation; x-y charts here lie horizontally. */
    public org.achartengine.c.e I() {
        // Fixed here; AChartEngine lets the orientation be set.
        return org.achartengine.c.e.HORIZONTAL;
    }

    /** Sets whether the grid is shown. */
    public void d(boolean showGrid) {
        this.showGrid = showGrid;
    }

    /** Sets the alignment of the X axis labels. */
    public void a(Align align) {
        xLabelsAlign = align;
    }

    /** Sets the alignment of the Y axis labels. */
    public void b(Align align) {
        yLabelsAlign = align;
    }
}
