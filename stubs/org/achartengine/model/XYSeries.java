/*
 * Stand-in for AChartEngine's XYSeries: a titled series of x, y points and its annotations.
 */
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XYSeries implements Serializable {
    public final String title;
    public final double[] x;
    public final double[] y;
    public final List<Object[]> annotations = new ArrayList<Object[]>();

    public XYSeries(String title, double[] x, double[] y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    public void addAnnotation(String text, double x, double y) {
        annotations.add(new Object[] { text, x, y });
    }
}
