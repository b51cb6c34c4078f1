/*
 * Stand-in for AChartEngine's PointStyle: the point shapes the app's charts name.
 */
package org.achartengine.chart;

public enum PointStyle {
    /**
     * Fewer values than AChartEngine's PointStyle, which also has X and POINT.
     */
    CIRCLE, DIAMOND, SQUARE, TRIANGLE
}
