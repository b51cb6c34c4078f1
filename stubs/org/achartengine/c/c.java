/*
 * Stand-in for AChartEngine's series renderer: the colour of one series, which
 * org.achartengine.a.a_2 reads for the legend.
 */
package org.achartengine.c;

import java.io.Serializable;

public class c implements Serializable {
    private final int color;

    public c(int color) {
        this.color = color;
    }

    /** Returns whether the series is listed in the legend; every series is. */
    public boolean m() {
        return true;
    }

    /** Returns the series colour. */
    public int a() {
        return color;
    }
}
