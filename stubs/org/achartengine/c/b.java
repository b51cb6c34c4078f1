/*
 * Stand-in for AChartEngine's renderer base, written from its callers (org.achartengine.a.a_2 and
 * the app's charts): it keeps the series renderers and the settings that the chart base reads.
 */
package org.achartengine.c;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class b implements Serializable {
    private final List<c> seriesRenderers = new ArrayList<c>();
    private boolean showLegend = true;
    private float labelsTextSize = 10;
    private float legendTextSize = 12;
    private boolean applyBackgroundColor;
    private int backgroundColor;

    public void addSeriesRenderer(c renderer) {
        seriesRenderers.add(renderer);
    }

    /** Returns the number of series renderers. */
    public int c() {
        return seriesRenderers.size();
    }

    public c getSeriesRendererAt(int index) {
        return seriesRenderers.get(index);
    }

    /** Returns the legend height; none is set, so the chart base takes its default. */
    public int D() {
        return 0;
    }

    /** Sets whether the legend is shown. */
    public void a(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public boolean n() {
        return showLegend;
    }

    /** Returns whether labels are shown; they always are. */
    public boolean j() {
        return true;
    }

    /** Sets the labels text size. */
    public void q(int size) {
        labelsTextSize = size;
    }

    public float h() {
        return labelsTextSize;
    }

    /** Sets the legend text size. */
    public void s(int size) {
        legendTextSize = size;
    }

    public float s() {
        return legendTextSize;
    }

    /** Sets whether the background colour is painted. */
    public void e(boolean apply) {
        applyBackgroundColor = apply;
    }

    public boolean e() {
        return applyBackgroundColor;
    }

    /** Sets the background colour. */
    public void b(int color) {
        backgroundColor = color;
    }

    public int d() {
        return backgroundColor;
    }
}
