/*
 * Checks that each chart menu entry hands the chart screen series taken straight from the scenario
 * files, and that the screen really draws them. chartIntent starts a fresh activity, whose
 * onCreate prices the default inputs and writes the files. It then selects a menu item and
 * captures the intent instead of launching it. The intent's "chart" extra carries the chart and
 * its dataset. Expected values come from the files: column 0 is the x value. Even-numbered series
 * come from the call file and odd-numbered series from the put file.
 */
package com.finance.lichen.riskscenario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.finance.lichen.riskscenario.util.ScenarioFileReader;

import org.achartengine.GraphicalActivity;
import org.achartengine.chart.CubicLineChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ChartScreensTest {

    // Opens the app, which prices S=100, T=1, K=100, r=0.05, σ=0.2, and picks a chart from its menu.
    static Intent chartIntent(int menuItem) {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().getItem(menuItem));
        // Under Robolectric, startActivity only records the intent; this returns the recorded
        // intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    static XYMultipleSeriesDataset dataset(int menuItem) {
        return ((CubicLineChart) chartIntent(menuItem).getSerializableExtra("chart")).dataset;
    }

    static double[] column(String file, int j) throws Exception {
        // Reading needs only the full path, so no context is passed.
        double[][] rows = new ScenarioFileReader(null).readToArray(MyActivity.scenarioDir + "/" + file);
        double[] values = new double[rows.length];
        for (int i = 0; i < rows.length; i++) {
            values[i] = rows[i][j];
        }
        return values;
    }

    static void assertSeries(XYMultipleSeriesDataset dataset, int... callPutColumns) throws Exception {
        assertEquals(callPutColumns.length, dataset.getSeriesCount());
        for (int s = 0; s < callPutColumns.length; s++) {
            // Series alternate call and put. For delta and gamma, columns 2,2,3,3 mean: call delta
            // from call column 2, put delta from put column 2, call gamma from call column 3, and
            // put gamma from put column 3.
            String file = s % 2 == 0 ? "scenarioFile.txt" : "scenarioFilePut.txt";
            // Tolerance 0 means exact equality, so the chart must carry the file values unchanged.
            assertArrayEquals(column(file, 0), dataset.getSeriesAt(s).x, 0);
            assertArrayEquals(column(file, callPutColumns[s]), dataset.getSeriesAt(s).y, 0);
        }
    }

    @Test
    public void priceChartPlotsCallAndPutPrices() throws Exception {
        XYMultipleSeriesDataset dataset = dataset(0);
        assertEquals("Call", dataset.getSeriesAt(0).title);
        assertEquals("Put", dataset.getSeriesAt(1).title);
        // 101 points run from S=50 to S=150 in steps of 1. Index 50 is therefore S=100, where the
        // curves meet the prices shown on screen.
        assertEquals(101, dataset.getSeriesAt(1).x.length);
        assertEquals(50, dataset.getSeriesAt(0).x[0], 1e-9);
        assertEquals(150, dataset.getSeriesAt(1).x[100], 1e-9);
        assertEquals(10.451, dataset.getSeriesAt(0).y[50], 1e-3);
        assertEquals(5.574, dataset.getSeriesAt(1).y[50], 1e-3);
        assertSeries(dataset, 1, 1);
    }

    @Test
    public void deltaGammaChartPlotsColumnsTwoAndThree() throws Exception {
        assertSeries(dataset(1), 2, 2, 3, 3);
    }

    @Test
    public void vegaChartPlotsColumnFourOfTheCall() throws Exception {
        // Vega gets a single series, read from the call file.
        assertSeries(dataset(2), 4);
    }

    @Test
    public void thetaAndRhoChartsPlotColumnsFiveAndSix() throws Exception {
        assertSeries(dataset(3), 5, 5);
        assertSeries(dataset(4), 6, 6);
        // with K=110 the lowest theta is -7.30, which rounds up to -7
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.strike_editText)).setText("110");
        // The click re-reads the fields and reprices with K=110 before the theta chart is built.
        // The files read below therefore hold the K=110 scenario.
        activity.findViewById(R.id.calculate_button).performClick();
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().getItem(3));
        CubicLineChart theta = (CubicLineChart) shadowOf(activity).getNextStartedActivity().getSerializableExtra("chart");
        // Every call theta (column 5) must sit at or above the y-axis minimum, so no point is
        // drawn below the plot.
        for (double y : column("scenarioFile.txt", 5)) {
            assertTrue(theta.renderer.yMin <= y);
        }
    }

    /**
     * Native graphics mode makes Robolectric render real pixels, so the bitmap below can be
     * inspected.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChartScreenDrawsTheLinesAndTheLegend() {
        GraphicalActivity screen = Robolectric.buildActivity(GraphicalActivity.class, chartIntent(0)).setup().get();
        View view = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        // The bottom 30 rows are counted as legend and everything above as plot.
        int legendTop = picture.getHeight() - 30;
        int[] plot = new int[2], legend = new int[2];
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int pixel = picture.getPixel(x, y);
                // Only exact pure blue (series 0) and pure green (series 1) are counted, so
                // anti-aliased edge pixels are ignored.
                int series = pixel == Color.BLUE ? 0 : pixel == Color.GREEN ? 1 : -1;
                if (series >= 0) {
                    (y < legendTop ? plot : legend)[series]++;
                }
            }
        }
        // More than 300 pixels per line in the plot and more than 20 per entry in the legend show
        // that both lines and both legend shapes were drawn.
        assertTrue(plot[0] > 300 && plot[1] > 300);
        assertTrue(legend[0] > 20 && legend[1] > 20);
    }
}
