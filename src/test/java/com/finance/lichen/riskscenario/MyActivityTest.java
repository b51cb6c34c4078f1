/*
 * Drives the main screen under Robolectric with a fresh activity for each test. setup() runs
 * onCreate, which has already priced the defaults S=100, T=1, K=100, r=0.05 and σ=0.2. The tests
 * cover several behaviours: the rounded prices and Greeks, the scenario files, and the input-error
 * dialog. They also cover exclusive factor switches, when the shock bar is enabled, how the bar
 * shifts the picked factor, hiding the keyboard, and the chart menu.
 */
package com.finance.lichen.riskscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.finance.lichen.riskscenario.pricing.OptionGreeksCalculator;
import com.finance.lichen.riskscenario.util.ScenarioFileReader;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.achartengine.GraphicalActivity;
import org.achartengine.chart.CubicLineChart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    MyActivity activity;

    @Before
    public void openApp() {
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static double[][] scenario(String file) throws Exception {
        // Reads a scenario file back by full path; reading needs no context.
        return new ScenarioFileReader(null).readToArray(MyActivity.scenarioDir + "/" + file);
    }

    @Test
    public void calculateShowsPricesAndWritesScenarioFiles() throws Exception {
        ((TextView) activity.findViewById(R.id.spot_editText)).setText("90");
        activity.findViewById(R.id.calculate_button).performClick();
        // S=90 gives a call price of 5.091, and setting S back to 100 below checks that
        // recalculation replaces it.
        assertEquals("5.091", text(R.id.callValue_textView));
        ((TextView) activity.findViewById(R.id.spot_editText)).setText("100");
        activity.findViewById(R.id.calculate_button).performClick();
        // Views show values rounded to three decimals, so 10.4506 becomes "10.451".
        assertEquals("10.451", text(R.id.callValue_textView));
        assertEquals("0.637", text(R.id.callDelta_textView));
        assertEquals("0.019", text(R.id.callGamma_textView));
        assertEquals("37.524", text(R.id.callVega_textView));
        assertEquals("-6.414", text(R.id.callTheta_textView));
        assertEquals("53.232", text(R.id.callRho_textView));
        assertEquals("5.574", text(R.id.putValue_textView));
        assertEquals("-0.363", text(R.id.putDelta_textView));
        assertEquals("0.019", text(R.id.putGamma_textView));
        assertEquals("37.524", text(R.id.putVega_textView));
        assertEquals("-1.658", text(R.id.putTheta_textView));
        // Rounding gives a double that prints without trailing zeros, so -41.890 shows as
        // "-41.89".
        assertEquals("-41.89", text(R.id.putRho_textView));
        for (String file : new String[] { "scenarioFile.txt", "scenarioFilePut.txt" }) {
            // Each file has 101 lines. Row 0 is S=50 and row 50 is the unshocked S=100.
            assertEquals(101, Files.readAllLines(Paths.get(MyActivity.scenarioDir, file)).size());
            assertEquals(50, scenario(file)[0][0], 1e-9);
            assertEquals(100, scenario(file)[50][0], 1e-9);
        }
        // The files keep full precision, unlike the views.
        assertEquals(10.4506, scenario("scenarioFile.txt")[50][1], 1e-4);
        assertEquals(5.5735, scenario("scenarioFilePut.txt")[50][1], 1e-4);
        assertEquals(-0.3632, scenario("scenarioFilePut.txt")[50][2], 1e-4);
    }

    @Test
    public void calculateWithAnEmptyFieldShowsTheDialogAndChangesNothing() {
        ((TextView) activity.findViewById(R.id.spot_editText)).setText("120");
        ((TextView) activity.findViewById(R.id.rate_editText)).setText("");
        activity.findViewById(R.id.calculate_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.input_error), shadowOf(dialog).getMessage());
        // The failed parse happens before any assignment, so the typed 120 never reaches
        // spotPrice.
        assertEquals(100, MyActivity.spotPrice, 0);
        assertEquals("10.451", text(R.id.callValue_textView));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal runs on the main looper, so it must be idled before the dialog reports
        // that it is closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFactorSwitchTurnsTheOthersOffAndShowsItsValue() {
        activity.spotSwitch.setChecked(true);
        activity.strikeSwitch.setChecked(true);
        // Turning strike on turned spot off: only one factor switch stays on.
        assertFalse(activity.spotSwitch.isChecked());
        assertTrue(activity.strikeSwitch.isChecked());
        // The value field shows the factor's current value as a double, so K=100 shows as "100.0".
        assertEquals("100.0", text(R.id.value_editText));
        assertEquals(activity.getString(R.string.shock_value) + "(K)", text(R.id.unit_textView));
        activity.strikeSwitch.setChecked(false);
        // Turning the factor off clears the value field.
        assertEquals("", text(R.id.value_editText));
        activity.strikeSwitch.setChecked(true);
        activity.shockSeekBar.setProgress(70);
        activity.strikeSwitch.setChecked(false);
        // Turning the factor off also puts the bar back at its unshocked middle, 50, from 70.
        assertEquals(50, activity.shockSeekBar.getProgress());
    }

    @Test
    public void theShockSwitchEnablesTheBarOnlyWithAFactorOn() {
        activity.shockSwitch.setChecked(true);
        // The shock switch alone does not enable the bar; a factor switch must be on first.
        assertFalse(activity.shockSeekBar.isEnabled());
        activity.shockSwitch.setChecked(false);
        activity.rateSwitch.setChecked(true);
        activity.shockSwitch.setChecked(true);
        assertTrue(activity.shockSeekBar.isEnabled());
        activity.shockSwitch.setChecked(false);
        assertFalse(activity.shockSeekBar.isEnabled());
    }

    @Test
    public void theBarShocksThePickedFactor() throws Exception {
        activity.spotSwitch.setChecked(true);
        activity.shockSwitch.setChecked(true);
        activity.shockSeekBar.setProgress(60);
        // Ten steps above the middle take S from 100 to 110.
        assertEquals("110.0", text(R.id.value_editText));
        double[] call = OptionGreeksCalculator.calculate(true, 110, 100, 0.05, 1, 0.2);
        assertEquals("" + (double) Math.round(call[0] * 1000) / 1000, text(R.id.callValue_textView));
        // The middle row of the call file now holds the shocked S, so the scenario is centred on
        // 110.
        assertEquals(110, scenario("scenarioFile.txt")[50][0], 1e-9);
        assertEquals(call[0], scenario("scenarioFile.txt")[50][1], 1e-9);
        assertEquals(activity.getString(R.string.scenario_track), ShadowToast.getTextOfLatestToast());

        activity.maturitySwitch.setChecked(true);
        activity.shockSwitch.setChecked(true);
        activity.shockSeekBar.setProgress(40);
        // Ten steps below the middle take T from 1 to 0.9. The shock is stored in the static
        // field.
        assertEquals(0.9, MyActivity.maturity, 1e-12);
        // After switching factors, the earlier spot shock no longer applies, and S is back at 100.
        assertEquals(100, MyActivity.spotPrice, 0);
        double[] put = OptionGreeksCalculator.calculate(false, 100, 100, 0.05, 0.9, 0.2);
        assertEquals("" + (double) Math.round(put[0] * 1000) / 1000, text(R.id.putValue_textView));
        ((TextView) activity.findViewById(R.id.maturity_editText)).setText("");
        activity.shockSeekBar.setProgress(45);
        // With the T field empty, the move to 45 does not change maturity to 0.95; it stays at its
        // last value, 0.9.
        assertEquals(0.9, MyActivity.maturity, 1e-12);
    }

    @Test
    public void aClickOnTheScreenHidesTheKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.findViewById(R.id.spot_editText), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A tap on the root view must close the soft keyboard shown above.
        activity.findViewById(R.id.root).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void eachMenuItemStartsItsChart() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        String[] firstSeries = { "Call", "Delta call", "Vega", "Theta Call", "Rho Call" };
        int[] titles = { R.string.price_chart, R.string.deltagamma_chart, R.string.vega_chart, R.string.theta_chart, R.string.rho_chart };
        // Five items, one for each chart, in array order.
        assertEquals(5, menu.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(activity.getString(titles[i]), menu.getItem(i).getTitle().toString());
            activity.onOptionsItemSelected(menu.getItem(i));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Each item starts the chart screen, with the chart in the "chart" extra.
            assertEquals(GraphicalActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(firstSeries[i], ((CubicLineChart) intent.getSerializableExtra("chart")).dataset.getSeriesAt(0).title);
        }
    }
}
