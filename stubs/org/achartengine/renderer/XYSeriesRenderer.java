/*
 * Stand-in for AChartEngine's XYSeriesRenderer: the colour and point style of one line.
 */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends org.achartengine.c.c {
    public final PointStyle pointStyle;
    public boolean fillPoints;

    public XYSeriesRenderer(int color, PointStyle pointStyle) {
        super(color);
        this.pointStyle = pointStyle;
    }

    /** Sets whether the points are filled. */
    public void d(boolean fill) {
        fillPoints = fill;
    }
}
